/*
 * Record with three optional ints, two optional sub-records, two repeated message lists, a
 * repeated int list, extensions and kept unknown bytes. Presence of each optional field is a bit
 * of bitField0, which getSerializedSize, writeTo and isInitialized all test before touching the
 * field, while lists are handled element by element. The stream constructor reads tagged fields
 * until tag 0 or an unparsed unknown field, copying unrecognised fields into unknownFields, and
 * wraps the lists it built even when parsing fails. Size and initialization results are cached in
 * the memoized fields, where -1 means not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackedRecord extends ExtendableRecord {
   public static final IndexedParser PARSER = new IndexedParser(23);
   /**
    * The static block below fills in its field defaults (version 6, empty lists, default
    * sub-records), but bitField0 stays 0, so none of them counts as present.
    */
   public static final PackedRecord DEFAULT_INSTANCE = new PackedRecord();
   /**
    * Presence bits: 1 version, 2 flags, 4 header, 8 count, 16 footer, 32 index.
    */
   public int bitField0;
   public int version;
   public int flags;
   public List items;
   public SubRecord header;
   public int count;
   public SubRecord footer;
   public int index;
   public List extras;
   public List codes;
   public final ByteBlock unknownFields;
   /**
    * 1 means initialized, 0 means not, and -1 means not yet checked.
    */
   public byte memoizedIsInitialized;
   /**
    * -1 until getSerializedSize first stores a value; nothing in this class resets it, so the
    * cached size assumes the fields no longer change after that first call.
    */
   public int memoizedSerializedSize;

   static {
      DEFAULT_INSTANCE.version = 6;
      DEFAULT_INSTANCE.flags = 0;
      DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
      DEFAULT_INSTANCE.header = SubRecord.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.count = 0;
      DEFAULT_INSTANCE.footer = SubRecord.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.index = 0;
      DEFAULT_INSTANCE.extras = Collections.EMPTY_LIST;
      DEFAULT_INSTANCE.codes = Collections.EMPTY_LIST;
   }

   /**
    * The unchecked cast to T lets a checked Throwable leave methods that do not declare it, and
    * the RuntimeException return type lets callers write throw rethrow(t).
    */
   private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
      throw (T)t;
   }

   @Override
   public final RecordMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // Each optional field adds its tagged size only when its presence bit is set, and each
         // repeated list adds one tagged entry per element.
         size = ((this.bitField0 & 1) == 1) ? RecordOutput.computeInt32Size(1, this.version) : 0;
         if ((this.bitField0 & 2) == 2) {
            size += RecordOutput.computeInt32Size(2, this.flags);
         }

         for(int i = 0; i < this.items.size(); ++i) {
            size += RecordOutput.computeMessageSize(3, (RecordMessage)this.items.get(i));
         }

         if ((this.bitField0 & 4) == 4) {
            size += RecordOutput.computeMessageSize(4, this.header);
         }

         if ((this.bitField0 & 8) == 8) {
            size += RecordOutput.computeInt32Size(5, this.count);
         }

         if ((this.bitField0 & 16) == 16) {
            size += RecordOutput.computeMessageSize(6, this.footer);
         }

         if ((this.bitField0 & 32) == 32) {
            size += RecordOutput.computeInt32Size(7, this.index);
         }

         for(int i = 0; i < this.extras.size(); ++i) {
            size += RecordOutput.computeMessageSize(8, (RecordMessage)this.extras.get(i));
         }

         int codesSize = 0;

         for(int i = 0; i < this.codes.size(); ++i) {
            // codesSize holds only the untagged value sizes; with n codes the size then grows by
            // codesSize plus 2n for their tags.
            codesSize += RecordOutput.computeInt32SizeNoTag((Integer)this.codes.get(i));
         }

         // each code entry also carries a two-byte tag for field 31
         size = size + codesSize + 2 * this.codes.size();
         // Extensions and the kept unknown bytes are counted last, matching the order in which
         // writeTo emits them.
         size = size + this.extensionsSerializedSize() + this.unknownFields.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final MessageBuilder newBuilderForType() {
      return PackedRecordBuilder.create();
   }

   @Override
   public final MessageBuilder toBuilder() {
      PackedRecordBuilder builder = PackedRecordBuilder.create();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void writeTo(RecordOutput output) {
      // Computes and caches the size before any field is written; the returned value is not used
      // here.
      this.getSerializedSize();
      ExtensionWriter extensionWriter = new ExtensionWriter(this);
      if ((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.version);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeInt32(2, this.flags);
      }

      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(3, (RecordMessage)this.items.get(i));
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeMessage(4, this.header);
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeInt32(5, this.count);
      }

      if ((this.bitField0 & 16) == 16) {
         output.writeMessage(6, this.footer);
      }

      if ((this.bitField0 & 32) == 32) {
         output.writeInt32(7, this.index);
      }

      for(int i = 0; i < this.extras.size(); ++i) {
         output.writeMessage(8, (RecordMessage)this.extras.get(i));
      }

      for(int i = 0; i < this.codes.size(); ++i) {
         // Codes are written unpacked, one tagged int each, which is the form the
         // two-bytes-per-entry size accounting counts.
         output.writeInt32(31, (Integer)this.codes.get(i));
      }

      extensionWriter.writeUntil(200, output);
      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public final boolean isInitialized() {
      int isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if ((this.bitField0 & 2) == 2) {
         for(isInitialized = 0; isInitialized < this.items.size(); ++isInitialized) {
            if (!((ItemRecord)this.items.get(isInitialized)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if ((this.bitField0 & 4) == 4 && !this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if ((this.bitField0 & 16) == 16 && !this.footer.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            for(isInitialized = 0; isInitialized < this.extras.size(); ++isInitialized) {
               if (!((ExtraRecord)this.extras.get(isInitialized)).isInitialized()) {
                  this.memoizedIsInitialized = 0;
                  return false;
               }
            }

            if (!this.extensionsAreInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         }
      } else {
         this.memoizedIsInitialized = 0;
         return false;
      }
   }

   /**
    * Leaves the list and sub-record fields null; for DEFAULT_INSTANCE the static block then fills
    * them in.
    */
   public PackedRecord() {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ByteBlock.EMPTY;
   }

   /**
    * Assigns only unknownFields and the two caches itself; other field values are not set in this
    * constructor.
    */
   public PackedRecord(PackedRecordBuilder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.unknownFields;
   }

   public PackedRecord(final RecordInput input, final ExtensionLookup extensionRegistry) {
      try {
         this.version = 6;
         this.flags = 0;
         this.items = Collections.EMPTY_LIST;
         this.header = SubRecord.DEFAULT_INSTANCE;
         this.count = 0;
         this.footer = SubRecord.DEFAULT_INSTANCE;
         this.index = 0;
         this.extras = Collections.EMPTY_LIST;
         this.codes = Collections.EMPTY_LIST;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         boolean done = false;
         // Records which lists have been swapped for a fresh ArrayList (4 items, 128 extras, 256
         // codes), so the shared empty list is never appended to and the finally block knows which
         // lists to wrap.
         int mutableBitField0 = 0;
         ByteBlockOutput unknownFieldsOutput = new ByteBlockOutput();
         // Unknown fields are re-encoded into this buffer and become unknownFields when parsing
         // ends.
         RecordOutput unknownFieldsCodedOutput = RecordOutput.newInstance(unknownFieldsOutput, 1);

         try {
            while (!done) {
               try {
                  int tag = input.readTag();
                  // Each tag is the field number times 8 plus a wire type, matching the numbers
                  // writeTo uses: 8, 16, 40 and 56 are fields 1, 2, 5 and 7 as ints; 26, 34, 50
                  // and 66 are fields 3, 4, 6 and 8 as messages; field 31 arrives as 248 for one
                  // int or 250 for a length-prefixed run.
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        this.bitField0 |= 1;
                        this.version = input.readInt32();
                        break;
                     case 16:
                        this.bitField0 |= 2;
                        this.flags = input.readInt32();
                        break;
                     case 26:
                        if ((mutableBitField0 & 4) != 4) {
                           this.items = new ArrayList();
                           mutableBitField0 |= 4;
                        }

                        this.items.add(input.readMessage(ItemRecord.PARSER, extensionRegistry));
                        break;
                     case 34:
                        SubRecordBuilder headerBuilder = null;
                        // A header that appears again is merged into the one read earlier through
                        // a builder rather than replacing it, while the first occurrence is stored
                        // as read.
                        if ((this.bitField0 & 4) == 4) {
                           headerBuilder = SubRecord.newBuilder(this.header);
                        }

                        this.header = (SubRecord)input.readMessage(SubRecord.PARSER, extensionRegistry);
                        if (headerBuilder != null) {
                           headerBuilder.mergeFrom(this.header);
                           this.header = headerBuilder.buildPartial();
                        }

                        this.bitField0 |= 4;
                        break;
                     case 40:
                        this.bitField0 |= 8;
                        this.count = input.readInt32();
                        break;
                     case 50:
                        SubRecordBuilder footerBuilder = null;
                        if ((this.bitField0 & 16) == 16) {
                           footerBuilder = SubRecord.newBuilder(this.footer);
                        }

                        this.footer = (SubRecord)input.readMessage(SubRecord.PARSER, extensionRegistry);
                        if (footerBuilder != null) {
                           footerBuilder.mergeFrom(this.footer);
                           this.footer = footerBuilder.buildPartial();
                        }

                        this.bitField0 |= 16;
                        break;
                     case 56:
                        this.bitField0 |= 32;
                        this.index = input.readInt32();
                        break;
                     case 66:
                        if ((mutableBitField0 & 128) != 128) {
                           this.extras = new ArrayList();
                           mutableBitField0 |= 128;
                        }

                        this.extras.add(input.readMessage(ExtraRecord.PARSER, extensionRegistry));
                        break;
                     case 248:
                        if ((mutableBitField0 & 256) != 256) {
                           this.codes = new ArrayList();
                           mutableBitField0 |= 256;
                        }

                        this.codes.add(input.readInt32());
                        break;
                     case 250:
                        // packed form of field 31
                        int limit = input.readInt32();
                        // pushLimit confines reads to the declared byte length and returns the
                        // previous limit, which popLimit restores after the loop has consumed that
                        // length.
                        limit = input.pushLimit(limit);
                        // Only a non-empty run swaps in a fresh list, so an empty run leaves codes
                        // as it was.
                        if ((mutableBitField0 & 256) != 256 && input.getBytesUntilLimit() > 0) {
                           this.codes = new ArrayList();
                           mutableBitField0 |= 256;
                        }

                        while(input.getBytesUntilLimit() > 0) {
                           this.codes.add(input.readInt32());
                        }

                        input.popLimit(limit);
                        break;
                     default:
                        // A false result from parseUnknownField ends parsing, just as tag 0 does.
                        if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               } catch (InvalidRecordException e) {
                  // The partly parsed record travels with the exception, and an IOException is
                  // turned into an InvalidRecordException with the same message carrying the same
                  // record.
                  e.unfinishedMessage = this;
                  throw e;
               } catch (IOException e) {
                  InvalidRecordException wrapped = new InvalidRecordException(e.getMessage());
                  wrapped.unfinishedMessage = this;
                  throw wrapped;
               }
            }
         } finally {
            // Runs even when parsing throws, so the record attached to the exception also gets its
            // wrapped lists, its unknown bytes and immutable extensions.
            if ((mutableBitField0 & 4) == 4) {
               this.items = Collections.unmodifiableList(this.items);
            }

            if ((mutableBitField0 & 128) == 128) {
               this.extras = Collections.unmodifiableList(this.extras);
            }

            if ((mutableBitField0 & 256) == 256) {
               this.codes = Collections.unmodifiableList(this.codes);
            }

            try {
               // An IOException from flush is swallowed, and unknownFields is still set from
               // whatever the buffer holds.
               unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
               this.unknownFields = unknownFieldsOutput.toByteBlock();
            }

            this.makeExtensionsImmutable();
         }
      } catch (Throwable t) {
         // Any Throwable from the parse, checked or not, is rethrown unchanged without being
         // declared.
         throw rethrow(t);
      }
   }
}
