/*
 * The three relations a user can have to a review: up-voter, down-voter or author.
 */
package com.weldaza.fma.core.domain

enum class UserRelationToReviewEntity { UpVote, DownVote, Author }
