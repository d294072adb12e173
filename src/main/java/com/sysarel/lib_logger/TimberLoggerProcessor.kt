/*
 * LoggerProcessor that hands each level to Timber, so the output goes to whatever trees are
 * planted. Text and throwable are swapped into Timber's throwable-first argument order.
 */
package com.sysarel.lib_logger

import timber.log.Timber

class TimberLoggerProcessor : LoggerProcessor {

    override fun verbose(text: String?, throwable: Throwable?) {
        Timber.v(throwable, text)
    }

    override fun debug(text: String?, throwable: Throwable?) {
        Timber.d(throwable, text)
    }

    override fun info(text: String?, throwable: Throwable?) {
        Timber.i(throwable, text)
    }

    override fun warning(text: String?, throwable: Throwable?) {
        Timber.w(throwable, text)
    }

    override fun error(text: String?, throwable: Throwable?) {
        Timber.e(throwable, text)
    }
}
