/*
 * Checks how ReviewDetailsViewModelRatingHelpfulQueryText maps a user's relation to a review.
 * UpVote and DownVote give the thanks string. No relation (null) and Author give the helpful
 * query.
 */
package com.weldaza.fma.feature.reviews.presentation

import com.weldaza.fma.core.domain.UserRelationToReviewEntity.*
import com.weldaza.sportsethealthandfitness.R.string.feedback_thanks
import com.weldaza.sportsethealthandfitness.R.string.rating_helpful_query
import org.junit.Assert.assertEquals
import org.junit.Test

class ReviewDetailsViewModelRatingHelpfulQueryTextTest {

    @Test
    fun votesGetThanksAndAnythingElseTheQuery() = assertEquals(
        listOf(feedback_thanks, feedback_thanks, rating_helpful_query, rating_helpful_query),
        listOf(UpVote, DownVote, null, Author).map(ReviewDetailsViewModelRatingHelpfulQueryText),
    )
}
