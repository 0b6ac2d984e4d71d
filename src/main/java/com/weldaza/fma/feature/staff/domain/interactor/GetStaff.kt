/*
 * Fetches one staff member, passing the ids to the server as site first, then staff.
 */
package com.weldaza.fma.feature.staff.domain.interactor

import stubs.StudioServer

class GetStaff(private val server: StudioServer) {
    suspend operator fun invoke(staffId: Long, siteId: String) = server.staff(siteId, staffId)
}
