/*
 * Mutable data holder for one bookmark, covering account and content identifiers, playback
 * position and progress, and display data. Every property has a default, so it can be constructed
 * with no arguments; environment, operator and county default to ApiConstants values.
 */
package com.normevik.domain.bookmark

import com.normevik.domain.services.ApiConstants

class BookmarkPost(
    var accountId: String = "",
    var bookmarkId: String = "",
    var ingestType: String = "",
    var position: Int = 0,
    var progress: Int = 0,
    var seriesOriginalId: String? = "",
    var season: String? = "",
    var episode: String? = "",
    var poster: String? = "",
    var posterOrigin: String? = "",
    var title: String = "",
    var rating: String? = "",
    var operationEnv: String = ApiConstants.ENV.ENV,
    var operator: String = ApiConstants.ENV.OPERATOR,
    var county: String? = ApiConstants.COUNTY_GUEST,
    var mediaLiveToken: String = ""
)
