/*
 * Picks the identifier for a user-task notification by testing the task data's subtype in a fixed
 * order and returning that subtype's own id field. If no test matches, it falls back to the data's
 * findOrderId.
 */
package app.tasks;

import app.push4.AppNotification;
import com.ixbevex.coreentity.entity.notification.UserTaskData;

public abstract class UserTaskText {
    public static final String getTaskText(AppNotification.UserTaskNotification userTaskNotification) {
        return resolveTaskText(userTaskNotification);
    }

    private static final String resolveTaskText(AppNotification.UserTaskNotification userTaskNotification) {
        UserTaskData userTaskData = userTaskNotification.getUserTask().getData();
        
        if (userTaskData instanceof UserTaskData.PaymentFailed) {
            return ((UserTaskData.PaymentFailed) userTaskData).getOrderId();
        }
        // For example, PaymentRequired data returns its getOrderId value here and never reaches
        // findOrderId.
        if (userTaskData instanceof UserTaskData.PaymentRequired) {
            return ((UserTaskData.PaymentRequired) userTaskData).getOrderId();
        }
        if (userTaskData instanceof UserTaskData.TeldaNorFinished) {
            return ((UserTaskData.TeldaNorFinished) userTaskData).getOrderId();
        }
        if (userTaskData instanceof UserTaskData.TeldaNorPaymentRequired) {
            return ((UserTaskData.TeldaNorPaymentRequired) userTaskData).getOrderId();
        }
        // Top-up and subscription tasks return request ids rather than order ids, so the result is
        // not always an order id.
        if (userTaskData instanceof UserTaskData.TopUpPaymentRequired) {
            return ((UserTaskData.TopUpPaymentRequired) userTaskData).getTopUpRequestId();
        }
        if (userTaskData instanceof UserTaskData.SubscriptionPaymentRequired) {
            return ((UserTaskData.SubscriptionPaymentRequired) userTaskData).getPaymentRequestId();
        }
        
        // Any other subtype reaches this point, where the data is read again from the
        // notification.
        return userTaskNotification.getUserTask().getData().findOrderId();
    }
}
