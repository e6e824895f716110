/*
 * Builds a read-only record from a FileContext by calling methods and reading fields that
 * ReflectionCache resolves at run time from a numeric id and a key, where each key is the caller's
 * long key XORed with a per-call constant. The constructor gathers a store entry, a modification
 * date and its US-locale text, a validity flag and an integer mode, then joins them with a path
 * under a given directory into a FileEntry kept as source. The accessors read those fields back by
 * reflection; createRecord, newDescriptor and createFilter build CacheRecord, BuildInfo and
 * FilePredicate values. Whether CacheSupport.getBlocks() returns null changes the date default,
 * the mode fallback, the filter's early exit and the layout of error messages. Text comes from a
 * table unpacked once in the static initializer and decoded on demand by decryptString.
 * Exceptions, checked ones included, leave through rethrow unchanged.
 */
package com.intellij.ide.filecache;

import com.intellij.ide.filecache.CacheBlock;
import com.intellij.ide.filecache.FileRecordSource;
import com.intellij.ide.filecache.FilePredicate;
import com.intellij.ide.filecache.FileCacheEntry;
import com.intellij.ide.buildinfo.MessageHolder;
import com.intellij.ide.buildinfo.DateSource;
import com.intellij.ide.buildinfo.NullFilter;
import com.intellij.ide.buildinfo.FileContent;
import com.intellij.ide.buildinfo.StringWrapper;
import com.intellij.ide.buildinfo.CacheRecord;
import com.intellij.ide.buildinfo.BuildInfo;
import com.intellij.ide.buildinfo.FileEntry;
import com.intellij.ide.buildinfo.CacheException;
import com.intellij.ide.buildinfo.ExpectedType;
import com.intellij.ide.buildinfo.StateException;
import com.intellij.ide.buildinfo.BuildDateMismatch;
import com.intellij.shared.values.ProcessingValue;
import com.jetbrains.codeWithMe.model.ReflectionCache;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements FileRecordSource with final fields that are set once in the constructor and only read
 * afterwards, mostly through ReflectionCache lookups rather than direct field access.
 */
public final class CachedFileRecord implements FileRecordSource {
   /**
    * Store entry built by a static call from two values taken from the FileContext; the
    * constructor reads it back by reflection to obtain the relative path, so it has to be assigned
    * first.
    */
   private final FileCacheEntry store;
   /**
    * Modification date; with support blocks present a null date from the context is replaced by
    * the current time, otherwise it may stay null.
    */
   private final Date modified;
   /**
    * Mode reported by the context, or the fallback value when that report is zero; it is forced to
    * 0 when CacheSupport has no blocks.
    */
   private final int mode;
   /**
    * FileEntry combining the store, the date, the caller's name and the absolute path built in the
    * constructor.
    */
   private final FileContent source;
   /**
    * Date formatted with a pattern from the string table in Locale.US, or an empty string when the
    * context returned no date, even if modified was defaulted to now.
    */
   private final String formattedDate;
   /**
    * Validity flag the context reports when called with the split valid key and salt byte.
    */
   private final boolean valid;
   /**
    * Raw table entries filled by the static initializer; decryptString indexes it by slot and
    * never changes it.
    */
   private static final String[] encodedStrings;
   /**
    * Lazily filled cache with the same 14 slots; a null slot means that entry has not yet been
    * decoded.
    */
   private static final String[] internedStrings;

   static {
      // unpack the string table chunk by chunk
      String[] decoded = new String[14];
      // Next free slot in decoded; each finished chunk is stored here and the counter advances.
      int count = 0;
      String data = "";
      int dataLength = data.length();
      // Length of the first chunk; every later chunk length is read from the character that
      // directly follows the previous chunk.
      char chunkLength = '\b';
      // Starts at -1 because each chunk read first increments position, so the first chunk begins
      // at index 0. Layout example: an 8-character first chunk fills indices 0 to 7, index 8 holds
      // the next length n, and that chunk fills indices 9 to 8 + n.
      int position = -1;
      outer:
      while (true) {
         // XOR key for chunks of the first data string; the second data string switches to a
         // different key further down.
         int chunkKey = 120;
         position++;
         String chunk = data.substring(position, position + chunkLength);
         // -1 marks the first data string; once the second string has been set up this becomes 0,
         // so its chunks follow the branch that publishes the table.
         int stage = -1;
         while (true) {
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
               int mask;
               // The per-character mask repeats every seven positions, so characters 0 and 7 of a
               // chunk get the same mask.
               switch(index % 7) {
               case 0:
                  mask = 11;
                  break;
               case 1:
                  mask = 10;
                  break;
               case 2:
                  mask = 52;
                  break;
               case 3:
                  mask = 11;
                  break;
               case 4:
                  mask = 95;
                  break;
               case 5:
                  mask = 65;
                  break;
               default:
                  mask = 68;
                  break;
               }

               // Each character is XORed with chunkKey combined with its position mask, so the
               // same stored character decodes differently at different positions.
               chars[index] = (char)(chars[index] ^ (chunkKey ^ mask));
               index++;
            } while (index < chars.length);

            // Interning makes every decoded entry share the one canonical String instance.
            String value = new String(chars).intern();
            switch(stage) {
            case 0:
               decoded[count++] = value;
               // Moves past the chunk just handled; if data remains, the character at that spot
               // gives the next chunk's length.
               if ((position += chunkLength) < dataLength) {
                  chunkLength = data.charAt(position);
                  break;
               }

               // Once the last chunk of the second string is stored, both tables are published;
               // the cache gets the same slot count of 14.
               encodedStrings = decoded;
               internedStrings = new String[14];
               break outer;
            default:
               decoded[count++] = value;
               // First data string: while data remains, the outer loop resets the key and reads
               // the next chunk.
               if ((position += chunkLength) < dataLength) {
                  chunkLength = data.charAt(position);
                  continue outer;
               }

               // The first string is exhausted, so the second one is loaded with its own first
               // chunk length, and position is reset to -1 for the same pre-increment reason as
               // before.
               data = "";
               dataLength = data.length();
               chunkLength = '\u0015';
               position = -1;
               break;
            }

            // Key for chunks of the second data string; from here on the inner loop handles those
            // chunks with stage 0.
            chunkKey = 17;
            position++;
            chunk = data.substring(position, position + chunkLength);
            stage = 0;
         }
      }
   }

   /**
    * The long key is split into per-call keys by XOR, so each reflective call gets a key of its
    * own; f and file must not be null, while name may be null and is passed unchanged to
    * FileEntry.
    */
   public CachedFileRecord(@NotNull FileContext f, @Nullable String name, @NotNull long key, @NotNull File file) {
      try {
         // Every constant below yields one call's key; changing one changes the key that a single
         // reflective call receives.
         long firstPartKey = key ^ 0x53589c063864L;
         long secondPartKey = key ^ 0x2fa53002aadL;
         long storeKey = key ^ 0x3d129c1d2b5aL;
         long modifiedKey = key ^ 0x7572398a0a02L;
         long validPacked = key ^ 0x618a0f79c4b9L;
         // A packed value is split into the upper bits used as a key and the low byte used as a
         // salt: packed 0x1234 gives key 0x12 and salt 0x34, the reverse of the recombination in
         // getStore.
         long validKey = validPacked >>> 8;
         int validSalt = (int)(validPacked << 56 >>> 56);
         long modeKey = key ^ 0x15a1f1aa75b7L;
         long fallbackPacked = key ^ 0x765f3d93fccL;
         long fallbackKey = fallbackPacked >>> 8;
         int fallbackSalt = (int)(fallbackPacked << 56 >>> 56);
         long pathKey = key ^ 0x257a66efd91cL;
         long entryKey = key ^ 0x15f47724f0a1L;
         // Read once here; its null-ness decides both the date default and whether the mode is
         // computed at all.
         CacheBlock[] blocks = CacheSupport.getBlocks();
         if (f == null) {
            // Error id 0 falls to throwError's default case, so a null context ends in
            // IllegalArgumentException.
            throwError(0);
         }

         if (file == null) {
            // Error id 1 also ends in IllegalArgumentException, with a different first argument
            // when blocks exist.
            throwError(1);
         }

         Object[] firstPartArgs = ReflectionCache.packArgs(firstPartKey);
         // Each call is looked up by a fixed id plus the caller's key and then invoked on the
         // context; the InvocationTargetException wrapper is removed so callers see the target's
         // own exception.
         Method firstPartMethod = ReflectionCache.resolveMethod(4562588443597069822L, key);
         Object firstPart;
         try {
            firstPart = firstPartMethod.invoke(f, firstPartArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] secondPartArgs = ReflectionCache.packArgs(secondPartKey);
         Method secondPartMethod = ReflectionCache.resolveMethod(4236208305127841672L, key);
         Object secondPart;
         try {
            secondPart = secondPartMethod.invoke(f, secondPartArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] storeArgs = ReflectionCache.packArgs(firstPart, secondPart, storeKey);
         Method storeMethod = ReflectionCache.resolveMethod(4336094047099856096L, key);
         FileCacheEntry createdStore;
         try {
            // Invoked with a null receiver, so the resolved method is static; it combines the two
            // parts and the store key into the entry.
            createdStore = (FileCacheEntry)storeMethod.invoke(null, storeArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         this.store = createdStore;
         Object[] modifiedArgs = ReflectionCache.packArgs(modifiedKey);
         Method modifiedMethod = ReflectionCache.resolveMethod(4236272677551128946L, key);
         Date date;
         try {
            date = (Date)modifiedMethod.invoke(f, modifiedArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // Only the stored date is defaulted; the formatted text on the next line still uses the
         // raw value, so the two can disagree when the context gave null.
         this.modified = blocks != null ? (date != null ? date : new Date()) : date;
         this.formattedDate = date != null ? new SimpleDateFormat(decryptString(23985810 + 22215, 23985810 + 16152, (int)key), Locale.US).format(date) : "";
         // The validity call receives the upper part of the packed key plus its low byte as a
         // separate byte argument.
         Object[] validArgs = ReflectionCache.packArgs(validKey, (byte)validSalt);
         Method validMethod = ReflectionCache.resolveMethod(4563228400110190993L, key);
         boolean validValue;
         try {
            validValue = (Boolean)validMethod.invoke(f, validArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         this.valid = validValue;
         Object[] modeArgs = ReflectionCache.packArgs(modeKey);
         Method modeMethod = ReflectionCache.resolveMethod(4236377250257370816L, key);
         int modeValue;
         try {
            // The Integer result is unboxed, so a null return from the resolved method would fail
            // here with NullPointerException, which rethrow passes on.
            modeValue = (Integer)modeMethod.invoke(f, modeArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         if (blocks != null) {
            // a zero mode is recomputed from the modification date; any failure keeps the reported value
            if (modeValue == 0) {
               try {
                  // Reads a field of this record by reflection; the same field id is read as a
                  // Date when building source below, so this must run after the date field is
                  // assigned.
                  Object[] fallbackArgs = ReflectionCache.packArgs(ReflectionCache.resolveField(4236454743995931829L, key).get(this), fallbackKey, (byte)fallbackSalt);
                  Method fallbackMethod = ReflectionCache.resolveMethod(4558527578390769858L, key);
                  try {
                     // A static helper computes the replacement mode from that value, the fallback
                     // key and the salt byte; if it throws, modeValue stays 0.
                     modeValue = (Integer)fallbackMethod.invoke(null, fallbackArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable ignored) {
               }
            }

            this.mode = modeValue;
         } else {
            // With no support blocks the reported mode is not used at all.
            this.mode = 0;
         }

         // Reads the store back through reflection, which only works because store was assigned
         // above.
         Object currentStore = ReflectionCache.resolveField(4239496349115795887L, key).get(this);
         Object[] pathArgs = ReflectionCache.packArgs(pathKey);
         Method pathMethod = ReflectionCache.resolveMethod(4579716183824505630L, key);
         String relativePath;
         try {
            relativePath = (String)pathMethod.invoke(currentStore, pathArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The file name is a prefix, the store's relative path and a suffix, placed under file;
         // getAbsolutePath turns it into an absolute path that is passed twice to FileEntry.
         String path = (new File(file, decryptString(23985810 + 22214, -23985810 - 8234, (int)key) + relativePath + decryptString(23985810 + 22217, 23985810 + 26320, (int)key))).getAbsolutePath();
         // The date field is read twice and passed as two separate Date arguments, next to the
         // caller's name and entryKey.
         this.source = new FileEntry((FileCacheEntry)ReflectionCache.resolveField(4239496349115795887L, key).get(this), (Date)ReflectionCache.resolveField(4236454743995931829L, key).get(this), (Date)ReflectionCache.resolveField(4236454743995931829L, key).get(this), name, path, entryKey, path);
      } catch (Throwable undeclared) {
         // Catches every throwable, including checked ones from getTargetException, and lets it
         // leave unchanged without a throws clause.
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean isValid(long key) {
      try {
         // Reads the valid field by reflection, with the field resolved from a fixed id and the
         // caller's key.
         return ReflectionCache.resolveField(-8048998576607978708L, key).getBoolean(this);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public ProcessingValue createRecord(long key, String name) {
      // Two keys come from the caller's key: one for the token call on the store, one passed into
      // the CacheRecord.
      long tokenKey = key ^ 0x7c3f30436d08L;
      long recordKey = key ^ 0x22b2f5c88d9aL;

      try {
         // The store object is read by reflection and asked for a token string.
         Object currentStore = ReflectionCache.resolveField(-8159979147323474501L, key).get(this);
         Object[] tokenArgs = ReflectionCache.packArgs(tokenKey);
         Method tokenMethod = ReflectionCache.resolveMethod(-8387335420478017782L, key);
         String token;
         try {
            token = (String)tokenMethod.invoke(currentStore, tokenArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The same Date field is read twice and given as two arguments to CacheRecord.
         return new CacheRecord(name, token, recordKey, (Date)ReflectionCache.resolveField(-8151884342482048863L, key).get(this), (Date)ReflectionCache.resolveField(-8151884342482048863L, key).get(this));
      } catch (Throwable failure) {
         // Unlike the other methods, any failure here yields null instead of an exception, so
         // callers must handle a null record.
         return null;
      }
   }

   @Override
   public BuildInfo newDescriptor(String builder, long mode, String token, String label, int timestamp, long nonce, String source, String message, String title) {
      // Passes every argument through except nonce, which is XORed with a constant first; XOR-ing
      // the stored value with the same constant again gives back the caller's nonce.
      return new BuildInfo(builder, mode, token, label, timestamp, nonce ^ 0x420c714d280L, source, message, title);
   }

   @Override
   public FilePredicate createFilter() {
      // Inside the lambda, this still refers to the enclosing CachedFileRecord, so field reads and
      // method calls on this act on the record that created the predicate.
      return (FilePredicate)(value) -> {
         try {
            // The base key is a fixed constant rather than a caller key, so every predicate
            // derives the same call keys.
            long filterKey = 39127062366866L;
            long checkKey = filterKey ^ 0x5897efed3b66L;
            long sourceKey = filterKey ^ 0x7d301ddf66a4L;
            long textKey = filterKey ^ 0x3c779d26ad74L;
            long testKey = filterKey ^ 0xf518439fd30L;
            long dateKey = filterKey ^ 0x5ab816f21f77L;
            long mismatchKey = filterKey ^ 0x74ee791ebb8bL;
            long enabledKey = filterKey ^ 0x19302ec4f05dL;
            long pathKey = filterKey ^ 0x13c929bdfbd2L;
            // Same split as in the constructor: upper bits form the key and the low byte is passed
            // separately as a salt.
            long wrapperPacked = filterKey ^ 0x64c12ed8d7eaL;
            long wrapperKey = wrapperPacked >>> 8;
            int wrapperSalt = (int)(wrapperPacked << 56 >>> 56);
            long storePacked = filterKey ^ 0x1c6bc71e0ba4L;
            long storeKey = storePacked >>> 8;
            int storeSalt = (int)(storePacked << 56 >>> 56);
            long expectedPacked = filterKey ^ 0x3e9240c42c8aL;
            long expectedKey = expectedPacked >>> 8;
            int expectedSalt = (int)(expectedPacked << 56 >>> 56);
            CacheBlock[] blocks = CacheSupport.getBlocks();
            // without support blocks only the descriptor type is checked
            if (blocks == null) {
               return value instanceof BuildInfo;
            }

            // For ExpectedType the check call decides: false gives true, anything else throws
            // StateException, so this branch never returns false.
            if (value instanceof ExpectedType) {
               Object[] checkArgs = ReflectionCache.packArgs(checkKey);
               Method checkMethod = ReflectionCache.resolveMethod(5469870619603878847L, filterKey);
               boolean checked;
               try {
                  checked = (Boolean)checkMethod.invoke(value, checkArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (!checked) {
                  return true;
               }

               throw new StateException();
            }

            // DateSource values go through several checks, and this branch ends either by
            // returning true or by throwing.
            if (value instanceof DateSource) {
               DateSource dated = (DateSource)value;
               Object[] sourceArgs = ReflectionCache.packArgs(sourceKey);
               Method sourceMethod = ReflectionCache.resolveMethod(5469675451756147551L, filterKey);
               Object dateSource;
               try {
                  dateSource = sourceMethod.invoke(dated, sourceArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // Text is taken from a field of this record and wrapped in a MessageHolder, which
               // the value's source then tests.
               Object owner = ReflectionCache.resolveField(5673882945645297095L, filterKey).get(this);
               Object[] textArgs = ReflectionCache.packArgs(textKey);
               Method textMethod = ReflectionCache.resolveMethod(5469184791146327926L, filterKey);
               String text;
               try {
                  text = (String)textMethod.invoke(owner, textArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] messageArgs = ReflectionCache.packArgs(testKey, new MessageHolder(text));
               Method testMethod = ReflectionCache.resolveMethod(5469728708156394437L, filterKey);
               Object accepted;
               try {
                  accepted = testMethod.invoke(dateSource, messageArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // Any result other than Boolean.TRUE, null included, throws CacheException with a
               // message from the string table.
               if (!Boolean.TRUE.equals(accepted)) {
                  throw new CacheException(decryptString(-89651880 + -(char) -7130, -89651880 + -(char) -27846, (int)filterKey));
               }

               Object[] checkArgs = ReflectionCache.packArgs(checkKey);
               Method checkMethod = ReflectionCache.resolveMethod(5469870619603878847L, filterKey);
               boolean checked;
               try {
                  checked = (Boolean)checkMethod.invoke(value, checkArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // If the value's own check reports false the value passes; otherwise the source is
               // fetched again and tested with a NullFilter.
               if (!checked) {
                  return true;
               }

               Object[] repeatArgs = ReflectionCache.packArgs(sourceKey);
               Method repeatMethod = ReflectionCache.resolveMethod(5469675451756147551L, filterKey);
               Object repeatSource;
               try {
                  repeatSource = repeatMethod.invoke(dated, repeatArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] nullArgs = ReflectionCache.packArgs(testKey, new NullFilter());
               Method nullTestMethod = ReflectionCache.resolveMethod(5469728708156394437L, filterKey);
               Object nullAccepted;
               try {
                  nullAccepted = nullTestMethod.invoke(repeatSource, nullArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // Acceptance of the NullFilter ends in StateException; otherwise the value's date
               // is fetched and carried by BuildDateMismatch.
               if (Boolean.TRUE.equals(nullAccepted)) {
                  throw new StateException();
               }

               Object[] dateArgs = ReflectionCache.packArgs(dateKey);
               Method dateMethod = ReflectionCache.resolveMethod(5231477043715666893L, filterKey);
               Date date;
               try {
                  date = (Date)dateMethod.invoke(value, dateArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // Reaching this point always throws, and the exception carries the mismatch key and
               // the value's date.
               throw new BuildDateMismatch(mismatchKey, date);
            }

            // Values of any other type are rejected with false and no exception.
            if (!(value instanceof BuildInfo)) {
               return false;
            }

            BuildInfo info = (BuildInfo)value;
            Object[] enabledArgs = ReflectionCache.packArgs(enabledKey);
            Method enabledMethod = ReflectionCache.resolveMethod(5404858973750086568L, filterKey);
            boolean enabled;
            try {
               enabled = (Boolean)enabledMethod.invoke(info, enabledArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // A BuildInfo whose flag call reports false is rejected quietly with false.
            if (!enabled) {
               return false;
            }

            Object[] pathArgs = ReflectionCache.packArgs(pathKey);
            Method pathMethod = ReflectionCache.resolveMethod(5431684409491808378L, filterKey);
            String path;
            try {
               path = (String)pathMethod.invoke(info, pathArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // The path from the BuildInfo is wrapped and turned into a string by a call using the
            // wrapper key and salt byte.
            StringWrapper wrapper = new StringWrapper(path);
            Object[] wrapperArgs = ReflectionCache.packArgs(wrapperKey, (byte)wrapperSalt);
            Method wrapperMethod = ReflectionCache.resolveMethod(5278627827771007983L, filterKey);
            String actual;
            try {
               actual = (String)wrapperMethod.invoke(wrapper, wrapperArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // A null result skips the comparison and goes straight to the CacheException below.
            if (actual != null) {
               Object[] storeArgs = ReflectionCache.packArgs(storeKey, (byte)storeSalt);
               Method storeMethod = ReflectionCache.resolveMethod(5673903800820450974L, filterKey);
               Object currentStore;
               try {
                  // Calls a method of this record with a key and a salt byte, the same argument
                  // shape as getStore, and then asks the result for its text.
                  currentStore = storeMethod.invoke(this, storeArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] textArgs = ReflectionCache.packArgs(textKey);
               Method textMethod = ReflectionCache.resolveMethod(5469184791146327926L, filterKey);
               Object storeText;
               try {
                  storeText = textMethod.invoke(currentStore, textArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] expectedArgs = ReflectionCache.packArgs(expectedKey, storeText, (byte)expectedSalt);
               Method expectedMethod = ReflectionCache.resolveMethod(5224872639976610421L, filterKey);
               String expected;
               try {
                  // A static helper derives the expected string from the store text with its own
                  // key and salt.
                  expected = (String)expectedMethod.invoke(null, expectedArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // Only an exact match yields false; a different or missing result ends in
               // CacheException.
               if (actual.equals(expected)) {
                  return false;
               }
            }

            throw new CacheException(decryptString(-89651880 + -(char) -7133, 89651880 + (char) -19605, (int)filterKey));
         } catch (Throwable undeclared) {
            // Checked exceptions from the reflective calls leave the predicate unchanged, even
            // though the functional method declares none.
            throw rethrow(undeclared);
         }
      };
   }

   @Override
   public FileContent getSource(long key) {
      try {
         // Returns the source field through a reflective lookup keyed by the caller's key.
         return (FileContent)ReflectionCache.resolveField(3061291657097168704L, key).get(this);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public int getMode(long key) {
      try {
         // Reads the int mode field by reflection; getInt returns the primitive without boxing.
         return ReflectionCache.resolveField(172158585370042126L, key).getInt(this);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   @NotNull
   public FileCacheEntry getStore(long key, byte id) {
      try {
         // Recombines a split key: the key moves up 8 bits and the id's low byte fills the gap.
         // Example: key 0x12 and id 0x34 give 0x1234; id -1 first becomes 0xFF because the shift
         // pair drops the sign extension.
         key = key << 8 | (long)id << 56 >>> 56;
         FileCacheEntry result = null;

         try {
            result = (FileCacheEntry)ReflectionCache.resolveField(4979206651388868195L, key).get(this);
            // A missing store leads to a static error call with id 2, and result is still returned
            // if that call comes back normally.
            if (result == null) {
               Object[] errorArgs = ReflectionCache.packArgs(2);
               Method errorMethod = ReflectionCache.resolveMethod(4973977178376811703L, key);
               try {
                  errorMethod.invoke(null, errorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            return result;
         } catch (IllegalArgumentException failure) {
            // passThrough returns the same exception, so the outer catch rethrows the
            // IllegalArgumentException unchanged.
            throw passThrough(failure);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   @NotNull
   public Date getModified(long key) {
      try {
         Date result = null;

         try {
            result = (Date)ReflectionCache.resolveField(3715360466244031984L, key).get(this);
            // The null check only runs for a positive key; with a key of zero or below a null date
            // is returned as is.
            if (key > 0L && result == null) {
               Object[] errorArgs = ReflectionCache.packArgs(3);
               // Reports a missing date through a static error call with id 3.
               Method errorMethod = ReflectionCache.resolveMethod(3715026631593542206L, key);
               try {
                  errorMethod.invoke(null, errorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException failure) {
            throw passThrough(failure);
         }

         return result;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private static void throwError(int errorId) {
      // Fixed key used for every string lookup here, so messages do not depend on any caller key.
      long keyA = 137958335187194L;
      CacheBlock[] blocks = CacheSupport.getBlocks();
      String format;
      switch(errorId) {
      case 2:
      case 3:
         // Ids 2 and 3 share one format string; every other id uses the second one.
         format = decryptString(-309325200 - -20719, 309325200 - 25632, (int)keyA);
         break;
      default:
         format = decryptString(-309325200 - -20716, 309325200 - 10323, (int)keyA);
      }

      int argCount;
      // With blocks present, ids 2 and 3 get two format arguments and other ids three; without
      // blocks the argument count is the id itself.
      if (blocks == null) {
         argCount = errorId;
      } else {
         switch(errorId) {
         case 2:
         case 3:
            argCount = 2;
            break;
         default:
            argCount = 3;
         }
      }

      Object[] args = new Object[argCount];
      if (blocks != null) {
         switch(errorId) {
         case 1:
            // The first argument is filled only when blocks exist, and it differs for id 1, for
            // ids 2 and 3, and for the rest.
            args[0] = decryptString(-309325200 - -20705, -309325200 - -26238, (int)keyA);
            break;
         case 2:
         case 3:
            args[0] = decryptString(-309325200 - -20704, 309325200 - 23219, (int)keyA);
            break;
         default:
            args[0] = decryptString(-309325200 - -20718, -309325200 - -20560, (int)keyA);
         }
      }

      switch(errorId) {
      case 2:
         args[1] = decryptString(-309325200 - -20706, -309325200 - -9539, (int)keyA);
         if (blocks == null) {
            args[1] = decryptString(-309325200 - -20709, 309325200 - 25884, (int)keyA);
         }
         break;
      case 3:
         args[1] = decryptString(-309325200 - -20709, 309325200 - 25884, (int)keyA);
         break;
      default:
         args[1] = decryptString(-309325200 - -20707, 309325200 - 22954, (int)keyA);
         if (blocks == null) {
            args[1] = decryptString(-309325200 - -20706, -309325200 - -9539, (int)keyA);
            args[1] = decryptString(-309325200 - -20709, 309325200 - 25884, (int)keyA);
         }
      }

      // The third argument exists only for the three-argument layout, so ids 2 and 3 skip it.
      switch(errorId) {
      case 2:
      case 3:
         break;
      default:
         args[2] = decryptString(-309325200 - -20708, -309325200 - -1912, (int)keyA);
      }

      String message = String.format(format, args);
      // Ids 2 and 3 raise IllegalStateException and every other id raises
      // IllegalArgumentException, so the method never returns normally.
      switch(errorId) {
      case 2:
      case 3:
         throw new IllegalStateException(message);
      default:
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Returns its argument so that a call site can write throw passThrough(e) inside an expression.
    */
   private static Throwable passThrough(Throwable thrown) {
      return thrown;
   }

   /**
    * Decodes table entry index on first use and caches the interned result, so later calls with
    * the same slot skip the decoding loop.
    */
   private static String decryptString(int id, int salt, int key) {
      // Only the low 16 bits of id XOR key XOR 0x6ba3 pick the slot; two calls whose low bits
      // match there get the same string whatever their upper bits are.
      int index = (id ^ key ^ 0x6ba3) & 0xffff;
      if (internedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int seed;
         // The seed comes from a fixed 256-case table selected by the low byte of the first stored
         // character, read before any character is changed.
         switch(chars[0] & 255) {
         case 0:
            seed = 223;
            break;
         case 1:
            seed = 10;
            break;
         case 2:
            seed = 147;
            break;
         case 3:
            seed = 180;
            break;
         case 4:
            seed = 98;
            break;
         case 5:
            seed = 219;
            break;
         case 6:
            seed = 161;
            break;
         case 7:
            seed = 91;
            break;
         case 8:
            seed = 37;
            break;
         case 9:
            seed = 249;
            break;
         case 10:
            seed = 210;
            break;
         case 11:
            seed = 93;
            break;
         case 12:
            seed = 204;
            break;
         case 13:
            seed = 133;
            break;
         case 14:
            seed = 4;
            break;
         case 15:
            seed = 186;
            break;
         case 16:
            seed = 86;
            break;
         case 17:
            seed = 60;
            break;
         case 18:
            seed = 212;
            break;
         case 19:
            seed = 170;
            break;
         case 20:
            seed = 58;
            break;
         case 21:
            seed = 102;
            break;
         case 22:
            seed = 48;
            break;
         case 23:
            seed = 5;
            break;
         case 24:
            seed = 224;
            break;
         case 25:
            seed = 101;
            break;
         case 26:
            seed = 244;
            break;
         case 27:
            seed = 225;
            break;
         case 28:
            seed = 160;
            break;
         case 29:
            seed = 226;
            break;
         case 30:
            seed = 134;
            break;
         case 31:
            seed = 76;
            break;
         case 32:
            seed = 28;
            break;
         case 33:
            seed = 138;
            break;
         case 34:
            seed = 126;
            break;
         case 35:
            seed = 111;
            break;
         case 36:
            seed = 124;
            break;
         case 37:
            seed = 157;
            break;
         case 38:
            seed = 34;
            break;
         case 39:
            seed = 21;
            break;
         case 40:
            seed = 177;
            break;
         case 41:
            seed = 7;
            break;
         case 42:
            seed = 184;
            break;
         case 43:
            seed = 31;
            break;
         case 44:
            seed = 33;
            break;
         case 45:
            seed = 0;
            break;
         case 46:
            seed = 40;
            break;
         case 47:
            seed = 188;
            break;
         case 48:
            seed = 66;
            break;
         case 49:
            seed = 19;
            break;
         case 50:
            seed = 78;
            break;
         case 51:
            seed = 15;
            break;
         case 52:
            seed = 195;
            break;
         case 53:
            seed = 199;
            break;
         case 54:
            seed = 113;
            break;
         case 55:
            seed = 88;
            break;
         case 56:
            seed = 143;
            break;
         case 57:
            seed = 248;
            break;
         case 58:
            seed = 221;
            break;
         case 59:
            seed = 156;
            break;
         case 60:
            seed = 103;
            break;
         case 61:
            seed = 250;
            break;
         case 62:
            seed = 27;
            break;
         case 63:
            seed = 74;
            break;
         case 64:
            seed = 63;
            break;
         case 65:
            seed = 246;
            break;
         case 66:
            seed = 220;
            break;
         case 67:
            seed = 140;
            break;
         case 68:
            seed = 229;
            break;
         case 69:
            seed = 230;
            break;
         case 70:
            seed = 80;
            break;
         case 71:
            seed = 150;
            break;
         case 72:
            seed = 81;
            break;
         case 73:
            seed = 32;
            break;
         case 74:
            seed = 243;
            break;
         case 75:
            seed = 178;
            break;
         case 76:
            seed = 158;
            break;
         case 77:
            seed = 233;
            break;
         case 78:
            seed = 29;
            break;
         case 79:
            seed = 253;
            break;
         case 80:
            seed = 26;
            break;
         case 81:
            seed = 13;
            break;
         case 82:
            seed = 106;
            break;
         case 83:
            seed = 132;
            break;
         case 84:
            seed = 191;
            break;
         case 85:
            seed = 203;
            break;
         case 86:
            seed = 8;
            break;
         case 87:
            seed = 54;
            break;
         case 88:
            seed = 110;
            break;
         case 89:
            seed = 145;
            break;
         case 90:
            seed = 136;
            break;
         case 91:
            seed = 2;
            break;
         case 92:
            seed = 171;
            break;
         case 93:
            seed = 242;
            break;
         case 94:
            seed = 189;
            break;
         case 95:
            seed = 144;
            break;
         case 96:
            seed = 97;
            break;
         case 97:
            seed = 69;
            break;
         case 98:
            seed = 237;
            break;
         case 99:
            seed = 104;
            break;
         case 100:
            seed = 128;
            break;
         case 101:
            seed = 105;
            break;
         case 102:
            seed = 187;
            break;
         case 103:
            seed = 197;
            break;
         case 104:
            seed = 216;
            break;
         case 105:
            seed = 114;
            break;
         case 106:
            seed = 68;
            break;
         case 107:
            seed = 181;
            break;
         case 108:
            seed = 16;
            break;
         case 109:
            seed = 231;
            break;
         case 110:
            seed = 36;
            break;
         case 111:
            seed = 53;
            break;
         case 112:
            seed = 9;
            break;
         case 113:
            seed = 39;
            break;
         case 114:
            seed = 227;
            break;
         case 115:
            seed = 211;
            break;
         case 116:
            seed = 20;
            break;
         case 117:
            seed = 218;
            break;
         case 118:
            seed = 166;
            break;
         case 119:
            seed = 38;
            break;
         case 120:
            seed = 50;
            break;
         case 121:
            seed = 205;
            break;
         case 122:
            seed = 200;
            break;
         case 123:
            seed = 122;
            break;
         case 124:
            seed = 77;
            break;
         case 125:
            seed = 116;
            break;
         case 126:
            seed = 234;
            break;
         case 127:
            seed = 99;
            break;
         case 128:
            seed = 214;
            break;
         case 129:
            seed = 130;
            break;
         case 130:
            seed = 96;
            break;
         case 131:
            seed = 55;
            break;
         case 132:
            seed = 112;
            break;
         case 133:
            seed = 11;
            break;
         case 134:
            seed = 238;
            break;
         case 135:
            seed = 72;
            break;
         case 136:
            seed = 198;
            break;
         case 137:
            seed = 176;
            break;
         case 138:
            seed = 155;
            break;
         case 139:
            seed = 71;
            break;
         case 140:
            seed = 146;
            break;
         case 141:
            seed = 142;
            break;
         case 142:
            seed = 252;
            break;
         case 143:
            seed = 215;
            break;
         case 144:
            seed = 79;
            break;
         case 145:
            seed = 18;
            break;
         case 146:
            seed = 208;
            break;
         case 147:
            seed = 148;
            break;
         case 148:
            seed = 109;
            break;
         case 149:
            seed = 213;
            break;
         case 150:
            seed = 125;
            break;
         case 151:
            seed = 57;
            break;
         case 152:
            seed = 167;
            break;
         case 153:
            seed = 168;
            break;
         case 154:
            seed = 95;
            break;
         case 155:
            seed = 62;
            break;
         case 156:
            seed = 123;
            break;
         case 157:
            seed = 194;
            break;
         case 158:
            seed = 255;
            break;
         case 159:
            seed = 137;
            break;
         case 160:
            seed = 92;
            break;
         case 161:
            seed = 115;
            break;
         case 162:
            seed = 3;
            break;
         case 163:
            seed = 82;
            break;
         case 164:
            seed = 129;
            break;
         case 165:
            seed = 47;
            break;
         case 166:
            seed = 41;
            break;
         case 167:
            seed = 173;
            break;
         case 168:
            seed = 165;
            break;
         case 169:
            seed = 247;
            break;
         case 170:
            seed = 42;
            break;
         case 171:
            seed = 239;
            break;
         case 172:
            seed = 49;
            break;
         case 173:
            seed = 182;
            break;
         case 174:
            seed = 84;
            break;
         case 175:
            seed = 179;
            break;
         case 176:
            seed = 169;
            break;
         case 177:
            seed = 89;
            break;
         case 178:
            seed = 206;
            break;
         case 179:
            seed = 175;
            break;
         case 180:
            seed = 141;
            break;
         case 181:
            seed = 61;
            break;
         case 182:
            seed = 45;
            break;
         case 183:
            seed = 75;
            break;
         case 184:
            seed = 174;
            break;
         case 185:
            seed = 139;
            break;
         case 186:
            seed = 117;
            break;
         case 187:
            seed = 201;
            break;
         case 188:
            seed = 67;
            break;
         case 189:
            seed = 228;
            break;
         case 190:
            seed = 192;
            break;
         case 191:
            seed = 6;
            break;
         case 192:
            seed = 240;
            break;
         case 193:
            seed = 1;
            break;
         case 194:
            seed = 131;
            break;
         case 195:
            seed = 153;
            break;
         case 196:
            seed = 85;
            break;
         case 197:
            seed = 127;
            break;
         case 198:
            seed = 25;
            break;
         case 199:
            seed = 14;
            break;
         case 200:
            seed = 241;
            break;
         case 201:
            seed = 30;
            break;
         case 202:
            seed = 17;
            break;
         case 203:
            seed = 90;
            break;
         case 204:
            seed = 120;
            break;
         case 205:
            seed = 119;
            break;
         case 206:
            seed = 196;
            break;
         case 207:
            seed = 251;
            break;
         case 208:
            seed = 83;
            break;
         case 209:
            seed = 23;
            break;
         case 210:
            seed = 94;
            break;
         case 211:
            seed = 190;
            break;
         case 212:
            seed = 163;
            break;
         case 213:
            seed = 107;
            break;
         case 214:
            seed = 209;
            break;
         case 215:
            seed = 64;
            break;
         case 216:
            seed = 236;
            break;
         case 217:
            seed = 207;
            break;
         case 218:
            seed = 254;
            break;
         case 219:
            seed = 162;
            break;
         case 220:
            seed = 245;
            break;
         case 221:
            seed = 43;
            break;
         case 222:
            seed = 108;
            break;
         case 223:
            seed = 232;
            break;
         case 224:
            seed = 35;
            break;
         case 225:
            seed = 118;
            break;
         case 226:
            seed = 65;
            break;
         case 227:
            seed = 59;
            break;
         case 228:
            seed = 22;
            break;
         case 229:
            seed = 151;
            break;
         case 230:
            seed = 185;
            break;
         case 231:
            seed = 121;
            break;
         case 232:
            seed = 73;
            break;
         case 233:
            seed = 159;
            break;
         case 234:
            seed = 12;
            break;
         case 235:
            seed = 87;
            break;
         case 236:
            seed = 217;
            break;
         case 237:
            seed = 164;
            break;
         case 238:
            seed = 135;
            break;
         case 239:
            seed = 24;
            break;
         case 240:
            seed = 193;
            break;
         case 241:
            seed = 149;
            break;
         case 242:
            seed = 44;
            break;
         case 243:
            seed = 70;
            break;
         case 244:
            seed = 222;
            break;
         case 245:
            seed = 183;
            break;
         case 246:
            seed = 56;
            break;
         case 247:
            seed = 51;
            break;
         case 248:
            seed = 172;
            break;
         case 249:
            seed = 152;
            break;
         case 250:
            seed = 100;
            break;
         case 251:
            seed = 46;
            break;
         case 252:
            seed = 52;
            break;
         case 253:
            seed = 202;
            break;
         case 254:
            seed = 154;
            break;
         default:
            seed = 235;
         }

         // The two masks come from the low and the second byte of salt XOR key, each minus the
         // seed and wrapped into 0 to 255. Example: a low byte of 10 with seed 37 gives -27, which
         // the adjustment turns into 229.
         int mixed = salt ^ key;
         int evenMask = (mixed & 255) - seed;
         if (evenMask < 0) {
            evenMask += 256;
         }

         int oddMask = ((mixed & '\uffff') >>> 8) - seed;
         if (oddMask < 0) {
            oddMask += 256;
         }

         // even and odd positions each use their own rolling mask
         for (int position = 0; position < chars.length; ++position) {
            // After each character is decoded, its mask is rotated right by three bits within 8
            // bits and XORed with the decoded character; a mask of 1 rotates to 32 before that
            // XOR.
            switch(position % 2) {
            case 0:
               chars[position] = (char)(chars[position] ^ evenMask);
               evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 255;
               break;
            default:
               chars[position] = (char)(chars[position] ^ oddMask);
               oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 255;
               break;
            }
         }

         // Stored interned in the cache slot so that later calls return the same instance.
         internedStrings[index] = (new String(chars)).intern();
      }

      return internedStrings[index];
   }

   /**
    * T is inferred as RuntimeException at each call site, so the compiler asks for no throws
    * clause, while at run time the unchecked cast lets the original throwable propagate; the
    * return type allows throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
