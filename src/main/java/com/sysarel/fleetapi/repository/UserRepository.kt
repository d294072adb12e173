/*
 * Forwards the two user lookups to UserService and applies subscribeOnIO to each Single; errors
 * reach the subscriber unchanged.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.service.UserService
import io.reactivex.Single
import javax.inject.Inject

class UserRepository @Inject constructor(private val service: UserService) {

    fun me(): Single<User> = service.me().subscribeOnIO()

    fun getUser(userId: Int): Single<User> = service.getUser(userId).subscribeOnIO()
}
