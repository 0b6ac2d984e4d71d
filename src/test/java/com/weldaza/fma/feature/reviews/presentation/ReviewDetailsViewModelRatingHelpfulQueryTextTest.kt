package com.weldaza.fma.feature.reviews.presentation

import com.weldaza.fma.core.domain.UserRelationToReviewEntity
import com.weldaza.sportsethealthandfitness.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ReviewDetailsViewModelRatingHelpfulQueryTextTest {

    @Test
    fun votesGetThanksAndEverythingElseTheQuery() {
        assertEquals(R.string.feedback_thanks, ReviewDetailsViewModelRatingHelpfulQueryText(UserRelationToReviewEntity.UpVote))
        assertEquals(R.string.feedback_thanks, ReviewDetailsViewModelRatingHelpfulQueryText(UserRelationToReviewEntity.DownVote))
        assertEquals(R.string.rating_helpful_query, ReviewDetailsViewModelRatingHelpfulQueryText(null))
        assertEquals(R.string.rating_helpful_query, ReviewDetailsViewModelRatingHelpfulQueryText(UserRelationToReviewEntity.Author))
    }
}
