/*
 * Stand-in for the Jumio Netverify SDK's document types (not served by any registry): the kinds of
 * ID document a scan can be limited to.
 */
package com.jumio.nv.data.document;

public enum NVDocumentType {
    PASSPORT,
    DRIVER_LICENSE,
    IDENTITY_CARD,
    VISA
}
