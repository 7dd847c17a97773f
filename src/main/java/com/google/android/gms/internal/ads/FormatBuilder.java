/*
 * Mutable holder of the fields a Format takes when constructed from it.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public class FormatBuilder {

    public String id;
    public String mimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
