/*
 * Parses an AIT section into an AitTable with one entry for each application that yields both a
 * URL base and a URL path. parseSection checks the table id byte and hands a BitReader over the
 * section to parseAit. parseAit steps over the fixed header, skips the common descriptors and
 * walks each application's descriptor loop. Tag 2 descriptors with protocol id 3 supply the URL
 * base, tag 21 descriptors supply the path, and everything else is skipped. Byte end positions are
 * recorded and restored after each descriptor and each application, so a misread field never
 * shifts the ones after it.
 */
package app.ait;

import app.section.AitTable;
import app.section.SectionHeader;
import app.section.SectionParser;

import app.util.BitReader;

import app.text.TextCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * AITパーサー。
 */
public final class AitParser extends SectionParser {
    @Override
    protected AitTable parseSection(SectionHeader header, ByteBuffer buffer) {
        AitTable value = null;
        // get() consumes the first byte; any other table id returns null without parsing.
        if (buffer.get() == 0x74) {
            // The reader wraps the backing array up to the limit, not the buffer's current
            // position, and parseAit's first skips expect it to start at the table_id byte.
            final BitReader data = new BitReader(buffer.array(), buffer.limit());
            value = parseAit(data);
        }
        return value;
    }

    private static AitTable parseAit(BitReader data) {
        /*
         table_id 8 uimsbf 0x74
         section_syntax_indicator 1 bslbf
         reserved_future_use 1 bslbf
         reserved 2 bslbf
         section_length 12 uimsbf
        */
        data.skipBits(12);
        // The 12 bits skipped just before this are the 8-bit table_id plus four flag and reserved
        // bits; this reads the count of bytes that follow the length field.
        final int sectionLength = data.readBits(12);

        final int baseBitPosition = data.getBytePosition();
        // The last 4 bytes of a section are its CRC, so entries stop before them. Example: byte
        // position 3 and section_length 100 give an end of 99, leaving bytes 99 to 102 unread.
        final int tableEndPosition = baseBitPosition + sectionLength - 4;

        /*
         test_application_flag 1 bslbf
         application_type 15 uimsbf
         reserved 2 bslbf
         version_number 5 uimsbf
        */
        data.skipBits(1 + 15 + 2 + 5);

        /*current_next_indicator 1 bslbf*/
        /*section_number 8 uimsbf*/
        /*last_section_number 8 uimsbf*/
        data.skipBits(1 + 8 + 8);

        /*
         reserved_future_use 4 bslbf
         common_descriptors_length 12 uimsbf
        */
        data.skipBits(4);
        // The header fields before this take exactly 5 bytes, so the reader is byte-aligned and
        // the common descriptors can be skipped as whole bytes.
        data.skipBytes(data.readBits(12));

        /*reserved_future_use 4 bslbf*/
        data.skipBits(4);

        /*application_loop_length 12 uimsbf*/
        data.readBits(12);

        final ArrayList<AitEntry> list = new ArrayList<>();
        // application_loop_length is read and discarded; the loop is bounded by tableEndPosition,
        // so it runs up to the CRC.
        while (data.getBytePosition() < tableEndPosition) {
            /*
             application_identifier(){
              organization_id 32 uimsbf
              application_id 16 uimsbf
             }
             application_control_code 8 uimsbf
            */
            data.skipBits(32 + 16);
            // The 48 bits skipped just before this are the organization and application ids, which
            // the entry does not keep.
            final int controlCode = data.readBits(8);

            /*
             reserved_future_use 4 bslbf
             application_descriptors_loop_length 12 uimsbf
            */
            data.skipBits(4);
            final int applicationDescriptorsLoopLength = data.readBits(12);
            // Byte end of this application's descriptors; it stops the inner loop and is where
            // reading resumes afterwards.
            final int applicationDescriptorsLoopEndPosition= data.getBytePosition() + applicationDescriptorsLoopLength;
            // boot and path are reset for each application, so URL pieces never pair across
            // applications.
            String boot = null;
            String path = null;
            while (data.getBytePosition() < applicationDescriptorsLoopEndPosition) {
                /*
                 application_descriptor_tag  8 uimsbf
                 application_descriptor_length 8 uimsbf
                */
                final int descriptorTag = data.readBits(8);
                final int descriptorLength = data.readBits(8);
                // Taken right after the length byte, so it marks where the next descriptor's tag
                // begins.
                final int descriptorEndPosition = data.getBytePosition() + descriptorLength;
                switch (descriptorTag) {
                    case 2: {
                        /*protocol_id 16 uimsbf*/
                        final int protocolId = data.readBits(16);

                        /*transport_protocol_label 8 uimsbf*/
                        data.skipBits(8);

                        switch (protocolId) {
                            case 3: {
                                // One descriptor may hold several locators; each pass overwrites
                                // boot, so the last URL base wins.
                                while (data.getBytePosition() < descriptorEndPosition) {
                                    /*
                                     locator_length 8 uimsbf
                                     for(k = 0; k < locator_length; k++){
                                      URL_base_byte 8 uimsbf
                                     }
                                    */
                                    final int urlBaseByteLength = data.readBits(8);
                                    boot = data.readString(urlBaseByteLength, TextCodec.charset);

                                    /*URL_extension_count 8 uimsbf*/
                                    final int urlExtensionCount = data.readBits(8);

                                    // Extensions are read only to step past them; their bytes are
                                    // discarded.
                                    for (int urlExtensionByteIndex = 0; urlExtensionByteIndex < urlExtensionCount; urlExtensionByteIndex++) {
                                        /*
                                         for(l = 0; l < locator_length; l++){
                                          URL_extension_byte 8 uimsbf
                                         }
                                        */
                                        final int urlExtensionByteLength = data.readBits(8);
                                        data.skipBytes(urlExtensionByteLength);
                                    }
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        break;
                    }
                    // The whole descriptor body is the path; a later tag 21 in the same
                    // application replaces an earlier one.
                    case 21: {
                        /*URL_byte 8 uimsbf*/
                        path = data.readString(descriptorLength, TextCodec.charset);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Moves to the descriptor end in bits (byte offset times 8), whatever the case
                // consumed, so unknown tags, other protocol ids and short or long reads all land
                // on the next tag.
                data.setPosition(descriptorEndPosition * 8);
            }
            // The same realignment for the end of the application's descriptor loop.
            data.setPosition(applicationDescriptorsLoopEndPosition * 8);

            // An application missing either the base or the path is dropped without error.
            if (boot != null && path != null) {
                // Plain concatenation: base a/ and path b give a/b.
                list.add(new AitEntry(controlCode, boot + path));
            }
        }
        // With no entries the result is null, not an empty table, so callers see the same result
        // as for a wrong table id.
        return !list.isEmpty() ? new AitTable(list) : null;
    }
}
