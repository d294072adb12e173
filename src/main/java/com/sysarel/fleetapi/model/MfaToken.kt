package com.sysarel.fleetapi.model

/**
 * Body of the v3 login: the one-time token the user received by e-mail.
 */
data class MfaToken(val mfaToken: String)
