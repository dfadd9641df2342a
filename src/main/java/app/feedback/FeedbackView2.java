/*
 * Moxy view contract for a feedback screen: in-app review, thanks, rating, comment, showing given
 * FeedbackInfo, and closing.
 */
package app.feedback;

import com.ixbevex.coreentity.entity.order.FeedbackInfo;

import moxy.MvpView;

public interface FeedbackView2 extends MvpView {
    void showInAppReview();

    void showThanks();

    void showRating();

    void showComment();

    void showFeedback(FeedbackInfo feedbackInfo);

    void closeFeedback();
}
