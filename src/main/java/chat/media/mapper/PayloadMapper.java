/*
 * Answers two questions about a FAQ argument object: whether it carries a task payload, and which
 * TaskArgs subtype it becomes for the UI. Both public methods delegate to private helpers. These
 * test the four known FaqArgs subtypes in turn and throw NoWhenBranchMatchedException for anything
 * else, including null.
 */
package chat.media.mapper;

import app.confirmation.FaqNavigation.FaqArgs;

import kotlin.NoWhenBranchMatchedException;

import payment.confirmation.ui.PaymentFragmentFactory.TaskArgs;

public abstract class PayloadMapper {

    public static final boolean hasPayload(FaqArgs faqArgs) {
        return checkHasPayload(faqArgs);
    }

    public static final TaskArgs toUiModel(FaqArgs faqArgs) {
        return mapToUiModel(faqArgs);
    }

    /**
     * Order and delivery args always count as having a payload. Subscription and top-up args count
     * only when their task id is non-null, so a top-up with a null task id returns false.
     */
    private static final boolean checkHasPayload(FaqArgs faqArgs) {
        if (faqArgs instanceof FaqArgs.DpOrderArgs || faqArgs instanceof FaqArgs.DeliveryOrderArgs) {
            return true;
        }
        if (faqArgs instanceof FaqArgs.SubscriptionArgs) {
            return ((FaqArgs.SubscriptionArgs) faqArgs).getTaskId() != null;
        }
        if (!(faqArgs instanceof FaqArgs.TopUpArgs)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((FaqArgs.TopUpArgs) faqArgs).getTaskId() != null;
    }

    /**
     * Argument order differs by subtype: order args pass task, source and order id, while top-up
     * and subscription args pass the source id before the task id.
     */
    private static final TaskArgs mapToUiModel(FaqArgs faqArgs) {
        if (faqArgs instanceof FaqArgs.DpOrderArgs) {
            FaqArgs.DpOrderArgs dpOrderArgs = (FaqArgs.DpOrderArgs) faqArgs;
            return new TaskArgs.TaskOrderArgs(dpOrderArgs.getTaskId(), dpOrderArgs.getSourceId(), dpOrderArgs.getOrderId());
        } else if (faqArgs instanceof FaqArgs.TopUpArgs) {
            FaqArgs.TopUpArgs topUpArgs = (FaqArgs.TopUpArgs) faqArgs;
            return new TaskArgs.TopUpArgs(topUpArgs.getSourceId(), topUpArgs.getTaskId());
        } else if (faqArgs instanceof FaqArgs.DeliveryOrderArgs) {
            FaqArgs.DeliveryOrderArgs deliveryOrderArgs = (FaqArgs.DeliveryOrderArgs) faqArgs;
            return new TaskArgs.DeliveryOrderArgs(deliveryOrderArgs.getTaskId(), deliveryOrderArgs.getOrderId());
        } else if (faqArgs instanceof FaqArgs.SubscriptionArgs) {
            FaqArgs.SubscriptionArgs subscriptionArgs = (FaqArgs.SubscriptionArgs) faqArgs;
            return new TaskArgs.SubscriptionArgs(subscriptionArgs.getSourceId(), subscriptionArgs.getTaskId());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
