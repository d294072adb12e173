package com.sysarel.businesscomponents.exception

/**
 * A permission the user did not grant; the message says which and why it is needed.
 */
class PermissionException(message: String) : Exception(message)
