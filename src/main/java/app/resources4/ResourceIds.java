package app.resources4;

/**
 * This abstract class contains the IDs of the resources used in the application.
 * It serves as a constants class for resource IDs, providing a centralized location
 * for resource ID management.
 */
public abstract class ResourceIds {

  /**
   * The ID of a resource used by the courier flow.
   */
  public static int courierFlowIconRes = 2131231071;
}
