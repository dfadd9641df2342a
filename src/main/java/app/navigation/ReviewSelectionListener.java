/*
 * Callback that receives a chosen review item together with the source it came from.
 */
package app.navigation;

import app.review.ReviewItem;
import app.reviewsource.ReviewSource;

public interface ReviewSelectionListener {
   void onReviewSelected(ReviewItem item, ReviewSource source);
}
