/*
 * Immutable media format whose fields are taken from a FormatBuilder in the constructor.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public class Format {

    public final String id;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public Format(FormatBuilder builder) {
        id = builder.id;
        mimeType = builder.mimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        // The builder's list object itself is stored, not a copy, so changing that list later also
        // changes this format.
        initializationData = builder.initializationData;
    }
}
