package utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for the in-app review flow and launches it once Play answers with a review info;
 * Play itself decides whether the dialog is shown.
 */
fun requestReview(activity: Activity) {
    val reviewManager = ReviewManagerFactory.create(activity)
    reviewManager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) {
            reviewManager.launchReviewFlow(activity, request.result)
        }
    }
}
