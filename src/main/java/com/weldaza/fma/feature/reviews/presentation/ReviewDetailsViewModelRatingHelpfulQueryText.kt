/*
 * Chooses the string resource for a review's helpfulness prompt from the user's vote: thanks after
 * any vote, otherwise the helpfulness question.
 */
package com.weldaza.fma.feature.reviews.presentation

import com.weldaza.fma.core.domain.UserRelationToReviewEntity
import com.weldaza.sportsethealthandfitness.R

/**
 * Being a function object, it can be passed wherever a nullable-relation-to-Int mapper is
 * expected.
 */
internal object ReviewDetailsViewModelRatingHelpfulQueryText : (UserRelationToReviewEntity?) -> Int {
    override fun invoke(userVote: UserRelationToReviewEntity?) =
        when (userVote) {
            // Up and down votes share the thanks text; null or any other relation falls to the
            // question.
            UserRelationToReviewEntity.DownVote,
            UserRelationToReviewEntity.UpVote,
            -> R.string.feedback_thanks
            else -> R.string.rating_helpful_query
        }
}
