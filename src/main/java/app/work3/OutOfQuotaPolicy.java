package app.work3;

/**
 * What to do with expedited work when the app is out of its expedited quota.
 */
public enum OutOfQuotaPolicy {
    /**
     * Only two choices: run the work as non-expedited, or drop the request.
     */
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
