/*
 * Tests three media jobs, each run through an AdsDispatcher built from a different argument: a
 * timestamp search over MPEG program-stream packs, transport-stream program association parsing
 * that registers readers by PID, and caption tracks fed from GA94 SEI payloads. The packs helper
 * builds packs with known clock values, bytes wraps int values into a ByteReader, and captions
 * records every track format and sample as text so the tests can compare order.
 */
package app.ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.ByteInput;
import com.google.android.gms.internal.ads.ByteReader;
import com.google.android.gms.internal.ads.Format;
import com.google.android.gms.internal.ads.FormatBuilder;
import com.google.android.gms.internal.ads.SearchResult;
import com.google.android.gms.internal.ads.SectionReader;
import com.google.android.gms.internal.ads.TimestampAdjuster;
import com.google.android.gms.internal.ads.TrackIdGenerator;
import com.google.android.gms.internal.ads.TrackOutput;
import com.google.android.gms.internal.ads.TsReader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    // One 22-byte pack a clock value: pack header (ISO/IEC 13818-1) and a 2-byte PES packet
    private static byte[] packs(long... clocks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long scr : clocks) {
            // The 33-bit clock is spread over bytes 4 to 8 between marker bits (the 0x44 prefix
            // and the 0x04 bits); for 90000 this gives bytes 0x44, 0x00, 0x16, 0xFC, 0x84.
            out.writeBytes(new byte[] { 0, 0, 1, (byte) 0xBA,
                    (byte) (0x44 | ((scr >> 27) & 0x38) | ((scr >> 28) & 0x03)), (byte) (scr >> 20),
                    (byte) (0x04 | ((scr >> 12) & 0xF8) | ((scr >> 13) & 0x03)), (byte) (scr >> 5),
                    (byte) (0x04 | ((scr << 3) & 0xF8)), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8,
                    0, 0, 1, (byte) 0xE0, 0, 2, 7, 7 });
        }
        // Each clock value adds 22 bytes, so pack n starts at byte 22 × n.
        return out.toByteArray();
    }

    private static SearchResult seek(byte[] stream, long targetUs) throws Exception {
        // A fresh adjuster for each search keeps no offset from an earlier search.
        return new AdsDispatcher(new TimestampAdjuster()).searchForTimestamp(new ByteInput(stream), targetUs);
    }

    @Test
    public void psSeekFindsThePackOfTheTarget() throws Exception {
        // At the 90 kHz clock, 90000 ticks is 1 s, so these packs sit at 0, 1, 2 and 3 s.
        byte[] stream = packs(0, 90000, 180000, 270000);
        SearchResult found = seek(stream, 2000000);
        // A 2 s target matches the third pack, which starts at byte 44; its reported position is 4
        // bytes past that, 48.
        assertEquals(0, found.type);
        assertEquals(2 * 22 + 4, found.position);
        SearchResult bracketed = seek(stream, 1500000);
        assertEquals(0, bracketed.type);
        // A 1.5 s target falls between the 1 s and 2 s packs, and the 1 s pack is reported at 22 +
        // 4.
        assertEquals(22 + 4, bracketed.position);
    }

    @Test
    public void psSeekOutsideThePacks() throws Exception {
        byte[] stream = packs(90000, 180000);
        SearchResult before = seek(stream, 0);
        // A target before the first pack gives type -1 with that pack's time, 1 s.
        assertEquals(-1, before.type);
        assertEquals(1000000, before.timeUs);
        ByteInput in = new ByteInput(stream);
        SearchResult after = new AdsDispatcher(new TimestampAdjuster()).searchForTimestamp(in, 9000000);
        // A target after the last pack gives type -2 with the last time, 2 s, and the position at
        // the end of the data.
        assertEquals(-2, after.type);
        assertEquals(2000000, after.timeUs);
        assertEquals(stream.length, after.position);
        // The next search goes on from where the first read ended: nothing is left
        assertSame(SearchResult.NO_TIMESTAMP_IN_RANGE,
                new AdsDispatcher(new TimestampAdjuster()).searchForTimestamp(in, 9000000));
        byte[] badMarkers = packs(90000);
        // Clearing the 0x04 marker bit in byte 4 makes the only pack header invalid, so no
        // timestamp is found.
        badMarkers[4] &= ~0x04;
        assertSame(SearchResult.NO_TIMESTAMP_IN_RANGE, seek(badMarkers, 0));
    }

    private static ByteReader bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int index = 0; index < values.length; ++index) {
            // The cast keeps the low 8 bits, so values such as 0xB0 can be written as plain ints.
            data[index] = (byte) values[index];
        }
        ByteReader in = new ByteReader();
        in.reset(data.length, data);
        return in;
    }

    @Test
    public void programTableRegistersEachProgramPid() {
        TsReader reader = new TsReader();
        SectionReader known = new SectionReader(null);
        reader.readers.put(0, known);
        reader.readers.put(0x101, known);
        // Table id 0 with programs 0, 1 and 2; program 0 is the network entry and gets no reader,
        // and program 1 maps to PID 0x100.
        new AdsDispatcher(reader).consume(bytes(0, 0xB0, 0x11, 0, 1, 0xC1, 0, 0,
                0, 0, 0xE0, 0x10, 0, 1, 0xE1, 0x00, 0, 2, 0xE1, 0x01));
        // Two entries, with 0x100 and 0x101 present, mean the table reader at PID 0 is no longer
        // registered.
        assertEquals(2, reader.readers.size());
        assertEquals(0x100, reader.readers.get(0x100).payloadReader.pid);
        // PID 0x101 already had a reader, and that same object is kept.
        assertSame(known, reader.readers.get(0x101));
    }

    @Test
    public void otherTablesAreIgnored() {
        TsReader reader = new TsReader();
        reader.readers.put(0, new SectionReader(null));
        // The table id is 2, not 0, so no program is registered and only PID 0 stays.
        new AdsDispatcher(reader).consume(bytes(2, 0xB0, 0x11, 0, 1, 0xC1, 0, 0, 0, 1, 0xE1, 0x00));
        assertEquals(1, reader.readers.size());
        assertEquals(0, reader.readers.keyAt(0));
    }

    private static Format format(String mimeType) {
        // Fixed language and channel values let the tests check that they are copied into each
        // caption track.
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = mimeType;
        builder.language = "en";
        builder.accessibilityChannel = 1;
        return new Format(builder);
    }

    // Each track is recorded as "id mime language channel", each sample as "time:bytes"
    private static AdsDispatcher captions(List<String> seen, String... mimeTypes) {
        List<Format> formats = new ArrayList<>();
        for (String mimeType : mimeTypes) {
            formats.add(format(mimeType));
        }
        AdsDispatcher dispatcher = new AdsDispatcher(formats);
        // TrackIdGenerator(10, 2) gives the ids 10 and 12, as the expected track lines show.
        dispatcher.createCaptionTracks((id, trackType) -> new TrackOutput() {
            public void format(Format f) {
                seen.add(id + " " + trackType + " " + f.id + " " + f.mimeType + " " + f.language + " "
                        + f.accessibilityChannel);
            }

            public void sampleData(byte[] data, long timeUs) {
                seen.add(timeUs + ":" + java.util.Arrays.toString(data));
            }
        }, new TrackIdGenerator(10, 2));
        return dispatcher;
    }

    @Test
    public void captionTracksGetGa94Data() {
        List<String> seen = new ArrayList<>();
        AdsDispatcher dispatcher = captions(seen, "application/cea-608", "application/cea-708");
        // After the 00 00 01 B2 start code and "GA94" comes type 3, then 0x42: bit 0x40 allows
        // processing and 0x42 & 0x1F = 2 constructs of 3 bytes, so the 6 bytes after 0xFF go to
        // each track at time 5000.
        dispatcher.parseSeiPacket(5000, bytes(0, 0, 1, 0xB2, 'G', 'A', '9', '4', 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6));
        assertArrayEquals(new String[] { "10 3 10 application/cea-608 en 1", "12 3 12 application/cea-708 en 1",
                "5000:[1, 2, 3, 4, 5, 6]", "5000:[1, 2, 3, 4, 5, 6]" }, seen.toArray());
    }

    @Test
    public void captionErrorsAndOtherPayloads() {
        // A MIME type other than the two CEA caption types is rejected while the tracks are being
        // created.
        assertThrows(IllegalArgumentException.class, () -> captions(new ArrayList<>(), "text/vtt"));
        List<String> seen = new ArrayList<>();
        AdsDispatcher dispatcher = captions(seen, "application/cea-608");
        // The identifier "GA95" is not "GA94", so this payload is ignored.
        dispatcher.parseSeiPacket(1, bytes(0, 0, 1, 0xB2, 'G', 'A', '9', '5', 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6));
        // 0x02 lacks the 0x40 bit, so no caption data is sent to the track.
        dispatcher.parseSeiPacket(1, bytes(0, 0, 1, 0xB2, 'G', 'A', '9', '4', 3, 0x02, 0xFF, 1, 2, 3, 4, 5, 6));
        dispatcher.parseSeiPacket(1, bytes(0, 0, 1, 0xB2, 'G', 'A', '9', '4'));
        // Only the track's format line is recorded; the payload with just the identifier and no
        // data adds nothing either.
        assertEquals(1, seen.size());
    }
}
