package savemedia;

import kg.b_2;

/**
 * Named worker-factory type used to bind the save-media factory.
 */
public interface WorkerFactory extends b_2 {

}
