package com.intellij.ide.buildinfo;

import com.intellij.ide.Prefs;
import com.intellij.ide.account.CacheBlock;
import com.intellij.ide.notifications.AccountState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountManager {
  private final @NotNull AccountStorage host;
  private static final Charset UTF8;
  private static final byte[] keyBytes;
  private final @NotNull Map<@NotNull String, @NotNull String> properties;
  private volatile @NotNull AccountState cachedSession;
  private static final String[] stringTable;
  private static final String[] internedStrings;

  // Decodes the encrypted string table before the remaining constants are set up.
  static {
    try {
      long seed = 7407010810332L;
      String[] decoded = new String[25];
      int count = 0;
      String blob = "";
      int blobLength = blob.length();
      char chunkLength = '\u0007';
      int offset = -1;
      int key = 34;
      boolean lastBlob = false;
      while (true) {
        offset++;
        char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 6;
              break;
            case 1:
              mask = 80;
              break;
            case 2:
              mask = 99;
              break;
            case 3:
              mask = 9;
              break;
            case 4:
              mask = 10;
              break;
            case 5:
              mask = 107;
              break;
            default:
              mask = 114;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        decoded[count++] = new String(chars).intern();
        if ((offset += chunkLength) < blobLength) {
          chunkLength = blob.charAt(offset);
          continue;
        }
        if (lastBlob) {
          break;
        }
        blob = "";
        blobLength = blob.length();
        chunkLength = '\u0019';
        offset = -1;
        key = 64;
        lastBlob = true;
      }
      stringTable = decoded;
      internedStrings = new String[25];
      UTF8 = StandardCharsets.UTF_8;
      keyBytes = decryptString(1807717440 + (char) -27128, -1807717440 + -(char) -31267, (int) seed)
          .getBytes((Charset) com.jetbrains.codeWithMe.model.c.c(-8430917159115982726L, seed).get(null));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public AccountManager(@NotNull AccountStorage host, long key, byte keyByte) {
    try {
      long seed = key << 8 | (long) keyByte << 56 >>> 56;
      long sessionSeed = seed ^ 0x20957afd0b99L;
      if (host == null) {
        failWithMessage(0);
      }
      Object initialSession = com.jetbrains.codeWithMe.model.c.c(7076364116705437895L, seed).get(null);
      com.jetbrains.codeWithMe.model.c.c(7079299345082794226L, seed).set(this, initialSession);
      this.host = host;
      BuildNumber build = ApplicationInfoImpl.getShadowInstance().getBuild();
      Object[] args = com.jetbrains.codeWithMe.model.c.a(decryptString(-1362079440 - -29021, -1362079440 - -(char) -25720,
          (int) seed), build.getProductCode(), decryptString(-1362079440 - -29020, -1362079440 - -(char) -21043, (int) seed),
          build.asStringWithoutProductCodeAndSnapshot());
      Method method = com.jetbrains.codeWithMe.model.c.d(7076291394684311347L, seed);
      Map map;
      try {
        map = (Map) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.properties = map;
      Object[] sessionArgs = com.jetbrains.codeWithMe.model.c.a(sessionSeed);
      Method sessionMethod = com.jetbrains.codeWithMe.model.c.d(7076502991906769014L, seed);
      Object session;
      try {
        session = sessionMethod.invoke(null, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.jetbrains.codeWithMe.model.c.c(7079299345082794226L, seed).set(this, session);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static @NotNull AccountState loadSession(long key) {
    try {
      long storedSeed = key ^ 0x2f16e78e410eL;
      long parseSeed = key ^ 0x8b15d770159L;
      long holderSeed = key ^ 0x32e5dab43a3L;
      long fallbackSeed = key ^ 0x2bd2d0c76abdL;
      long extraSeed = key ^ 0x773b060502eL;
      long createSeed = key ^ 0x3948feb537d0L;
      Object[] args = com.jetbrains.codeWithMe.model.c.a(storedSeed);
      Method method = com.jetbrains.codeWithMe.model.c.d(7615352368245215056L, key);
      String stored;
      try {
        stored = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object source = stored;
      lookup:
      {
        if (key >= 0L) {
          if (source != null) {
            Object[] parseArgs = com.jetbrains.codeWithMe.model.c.a(stored, parseSeed);
            Method parseMethod = com.jetbrains.codeWithMe.model.c.d(7615530565037854186L, key);
            AccountState parsed;
            try {
              parsed = (AccountState) parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            source = parsed;
            if (key <= 0L) {
              break lookup;
            }
            if (source != null) {
              return new StateHolder(parsed, holderSeed);
            }
          }
          Object[] fallbackArgs = com.jetbrains.codeWithMe.model.c.a(fallbackSeed);
          Method fallbackMethod = com.jetbrains.codeWithMe.model.c.d(7615448368608686772L, key);
          try {
            source = fallbackMethod.invoke(null, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] extraArgs = com.jetbrains.codeWithMe.model.c.a(extraSeed);
      Method extraMethod = com.jetbrains.codeWithMe.model.c.d(7615114326523243901L, key);
      Object extra;
      try {
        extra = extraMethod.invoke(null, extraArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] createArgs = com.jetbrains.codeWithMe.model.c.a(source, createSeed, extra);
      Method createMethod = com.jetbrains.codeWithMe.model.c.d(7615048306516474190L, key);
      AccountState state;
      try {
        state = (AccountState) createMethod.invoke(null, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && state == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(1);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(7613332711276425849L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return state;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public @NotNull AccountStorage getHost(long key, byte keyByte) {
    try {
      long seed = key << 8 | (long) keyByte << 56 >>> 56;
      AccountStorage storage = (AccountStorage) com.jetbrains.codeWithMe.model.c.c(-2393287710872429545L, seed).get(this);
      if (storage == null) {
        Object[] args = com.jetbrains.codeWithMe.model.c.a(2);
        Method method = com.jetbrains.codeWithMe.model.c.d(-2391510624403815151L, seed);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return storage;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean hasCredential(long key) {
    try {
      Object holder = com.jetbrains.codeWithMe.model.c.c(-7884970962321985442L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.c.d();
      Method method = com.jetbrains.codeWithMe.model.c.d(-8052450777142721757L, key);
      try {
        return (String) method.invoke(holder, args) != null;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public @NotNull AccountState getSession(long key, byte keyByte) {
    try {
      long seed = key << 8 | (long) keyByte << 56 >>> 56;
      AccountState session = (AccountState) com.jetbrains.codeWithMe.model.c.c(-1353368674717577221L, seed).get(this);
      if (session == null) {
        Object[] args = com.jetbrains.codeWithMe.model.c.a(3);
        Method method = com.jetbrains.codeWithMe.model.c.d(-1353408424032684311L, seed);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return session;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void setSession(long key, byte keyByte, @NotNull AccountState state) {
    try {
      long seed = key << 8 | (long) keyByte << 56 >>> 56;
      long dataSeed = seed ^ 0x38f1f73a5d91L;
      long dataKey = dataSeed >>> 8;
      int dataByte = (int) (dataSeed << 56 >>> 56);
      long publishSeed = seed ^ 0x65b67b1fb484L;
      long publishKey = publishSeed >>> 8;
      int publishByte = (int) (publishSeed << 56 >>> 56);
      int[] flags = FeatureFlags.getFlags();
      AccountState current = state;
      if (flags != null) {
        if (current == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(4);
          Method reportMethod = com.jetbrains.codeWithMe.model.c.d(-7638222037213917663L, seed);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        com.jetbrains.codeWithMe.model.c.c(-7638120432442394829L, seed).set(this, state);
        current = state;
      }
      Object[] dataArgs = com.jetbrains.codeWithMe.model.c.a(dataKey, (byte) dataByte, current);
      Method dataMethod = com.jetbrains.codeWithMe.model.c.d(-7641211293872032809L, seed);
      JBAccountInfoService.JBAData data;
      try {
        data = (JBAccountInfoService.JBAData) dataMethod.invoke(null, dataArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] publishArgs = com.jetbrains.codeWithMe.model.c.a(publishKey, data, (byte) publishByte);
      Method publishMethod = com.jetbrains.codeWithMe.model.c.d(-7640578139710020202L, seed);
      try {
        publishMethod.invoke(null, publishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public @NotNull CompletableFuture loadAccountsAsync(long key) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.c.a((Supplier<List>) () -> {
        try {
          long seed = 136069566148183L;
          long listSeed = seed ^ 0x735a9bd62f56L;
          long listKey = listSeed >>> 8;
          int listByte = (int) (listSeed << 56 >>> 56);
          long itemsSeed = seed ^ 0x2505fafa258bL;
          try {
            Object[] sourceArgs = com.jetbrains.codeWithMe.model.c.a(listKey, (byte) listByte);
            Method sourceMethod = com.jetbrains.codeWithMe.model.c.d(-5982345321793977145L, seed);
            Object source;
            try {
              source = sourceMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] itemsArgs = com.jetbrains.codeWithMe.model.c.a(itemsSeed);
            Method itemsMethod = com.jetbrains.codeWithMe.model.c.d(-5947950326004282758L, seed);
            try {
              return (List) itemsMethod.invoke(source, itemsArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] emptyArgs = com.jetbrains.codeWithMe.model.c.d();
            Method emptyMethod = com.jetbrains.codeWithMe.model.c.d(-5767958677868630964L, seed);
            try {
              return (List) emptyMethod.invoke(null, emptyArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method = com.jetbrains.codeWithMe.model.c.d(5132301169752808178L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && future == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(5);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(5005624694469762729L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public @NotNull SyncSession getUserInfo(long key) {
    try {
      long userSeed = key ^ 0x36b7229a3040L;
      long waitSeed = key ^ 0x77479604d71aL;
      long waitKey = waitSeed >>> 8;
      int waitByte = (int) (waitSeed << 56 >>> 56);
      Object holder = com.jetbrains.codeWithMe.model.c.c(-8573798610958734385L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.c.a(userSeed);
      Method method = com.jetbrains.codeWithMe.model.c.d(-8606970880546823327L, key);
      String user;
      try {
        user = (String) method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object pending = user;
      if (key > 0L) {
        if (pending == null) {
          Object[] emptyArgs = com.jetbrains.codeWithMe.model.c.a(null);
          Method emptyMethod = com.jetbrains.codeWithMe.model.c.d(-8408868576321649894L, key);
          SyncSession session;
          try {
            session = (SyncSession) emptyMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (session != null) {
            return session;
          }
          Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(6);
          Method reportMethod = com.jetbrains.codeWithMe.model.c.d(-8573767377206717731L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return session;
        }
        args = com.jetbrains.codeWithMe.model.c.a((Supplier<SyncSession>) () -> {
          try {
            long seed = 107862821485499L;
            long clientSeed = seed ^ 0x7c80465d8061L;
            long fetchSeed = seed ^ 0x175b1f01910aL;
            try {
              Object service = com.jetbrains.codeWithMe.model.c.c(-5143363087722186175L, seed).get(this);
              Object[] clientArgs = com.jetbrains.codeWithMe.model.c.a(clientSeed);
              Method clientMethod = com.jetbrains.codeWithMe.model.c.d(-5087785825887028675L, seed);
              Object client;
              try {
                client = clientMethod.invoke(null, clientArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] fetchArgs = com.jetbrains.codeWithMe.model.c.a(client, user, fetchSeed);
              Method fetchMethod = com.jetbrains.codeWithMe.model.c.d(-5144192124735500279L, seed);
              try {
                return (SyncSession) fetchMethod.invoke(service, fetchArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable failure) {
              Object[] fallbackArgs = com.jetbrains.codeWithMe.model.c.a(null);
              Method fallbackMethod = com.jetbrains.codeWithMe.model.c.d(-4983369681107586432L, seed);
              try {
                return (SyncSession) fallbackMethod.invoke(null, fallbackArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, AppExecutorUtil.getAppExecutorService());
        method = com.jetbrains.codeWithMe.model.c.d(-8408837999240292730L, key);
        try {
          pending = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      CompletableFuture future = (CompletableFuture) pending;
      Object[] waitArgs = com.jetbrains.codeWithMe.model.c.a(waitKey, future, (Supplier<String>) () -> null, (byte) waitByte);
      Method waitMethod = com.jetbrains.codeWithMe.model.c.d(-8574204174181120554L, key);
      SyncSession session;
      try {
        session = (SyncSession) waitMethod.invoke(null, waitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && session == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(7);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(-8573767377206717731L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return session;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public @NotNull SyncSession login(long key, @Nullable String account, @NotNull SyncOptions options, Map map) {
    try {
      long waitSeed = key ^ 0x1a362cfd82efL;
      long waitKey = waitSeed >>> 8;
      int waitByte = (int) (waitSeed << 56 >>> 56);
      if (options == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(8);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(-2524629816934955224L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = com.jetbrains.codeWithMe.model.c.a((Supplier<SessionWrapper>) () -> {
        try {
          long seed = 82644061193961L;
          long configSeed = seed ^ 0x43b1a01887e8L;
          long configKey = configSeed >>> 8;
          int configByte = (int) (configSeed << 56 >>> 56);
          long clientSeed = seed ^ 0x55b3929c3d33L;
          long rootSeed = seed ^ 0x2becdeb6df75L;
          long idSeed = seed ^ 0x31291e1a1216L;
          long idKey = idSeed >>> 8;
          int idByte = (int) (idSeed << 56 >>> 56);
          long pathSeed = seed ^ 0x32b70ae42ff7L;
          long modeSeed = seed ^ 0x7fa682c4487eL;
          long modeKey = modeSeed >>> 8;
          int modeByte = (int) (modeSeed << 56 >>> 56);
          long propertiesSeed = seed ^ 0x4bab3d07f314L;
          long requestSeed = seed ^ 0x691fc12108fL;
          long startSeed = seed ^ 0x12c9982db91bL;
          long errorSeed = seed ^ 0x1fec9e92f366L;
          long wrapperSeed = seed ^ 0x3c9a164e201eL;
          long wrapperKey = wrapperSeed >>> 8;
          int wrapperByte = (int) (wrapperSeed << 56 >>> 56);
          try {
            Object[] configArgs = com.jetbrains.codeWithMe.model.c.a(configKey, (byte) configByte);
            Method configMethod = com.jetbrains.codeWithMe.model.c.d(307441365720935545L, seed);
            com.jetbrains.g.y.b config;
            try {
              config = (com.jetbrains.g.y.b) configMethod.invoke(null, configArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object service = com.jetbrains.codeWithMe.model.c.c(418047198966040339L, seed).get(this);
            Object[] clientArgs = com.jetbrains.codeWithMe.model.c.a(clientSeed);
            Method clientMethod = com.jetbrains.codeWithMe.model.c.d(303610949158160239L, seed);
            Object client;
            try {
              client = clientMethod.invoke(null, clientArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] rootArgs = com.jetbrains.codeWithMe.model.c.a(rootSeed);
            Method rootMethod = com.jetbrains.codeWithMe.model.c.d(418228336478237269L, seed);
            Object rootValue;
            try {
              rootValue = rootMethod.invoke(config, rootArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] idArgs = com.jetbrains.codeWithMe.model.c.a(idKey, (byte) idByte);
            Method idMethod = com.jetbrains.codeWithMe.model.c.d(307376752074888157L, seed);
            Object idValue;
            try {
              idValue = idMethod.invoke(config, idArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] pathArgs = com.jetbrains.codeWithMe.model.c.a(pathSeed);
            Method pathMethod = com.jetbrains.codeWithMe.model.c.d(418156460457548032L, seed);
            Object pathValue;
            try {
              pathValue = pathMethod.invoke(config, pathArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] modeArgs = com.jetbrains.codeWithMe.model.c.a(modeKey, (byte) modeByte);
            Method modeMethod = com.jetbrains.codeWithMe.model.c.d(417779473012290196L, seed);
            Object modeValue;
            try {
              modeValue = modeMethod.invoke(config, modeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Consumer consumer = (Consumer<SyncListener>) this::onAccountChanged;
            Object[] propertiesArgs = com.jetbrains.codeWithMe.model.c.a(propertiesSeed, map);
            Method propertiesMethod = com.jetbrains.codeWithMe.model.c.d(417711868003265974L, seed);
            Object merged;
            try {
              merged = propertiesMethod.invoke(this, propertiesArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] requestArgs = com.jetbrains.codeWithMe.model.c.a(client, rootValue, idValue, pathValue, true, modeValue, account,
                consumer, requestSeed, options, merged);
            Method requestMethod = com.jetbrains.codeWithMe.model.c.d(417972418726560026L, seed);
            SessionWrapper wrapper;
            try {
              wrapper = (SessionWrapper) requestMethod.invoke(service, requestArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] startArgs = com.jetbrains.codeWithMe.model.c.a(startSeed);
            Method startMethod = com.jetbrains.codeWithMe.model.c.d(418634465307588377L, seed);
            try {
              startMethod.invoke(wrapper, startArgs);
              return wrapper;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] errorArgs = com.jetbrains.codeWithMe.model.c.a(failure, errorSeed);
            Method errorMethod = com.jetbrains.codeWithMe.model.c.d(418094531173424306L, seed);
            SessionManager manager;
            try {
              manager = (SessionManager) errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            return new SessionWrapper<>(manager, null, wrapperKey, (byte) wrapperByte);
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method = com.jetbrains.codeWithMe.model.c.d(-2397987486765644941L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] waitArgs = com.jetbrains.codeWithMe.model.c.a(waitKey, future,
          (Supplier<SessionManager>) SessionManager::createDefault, (byte) waitByte);
      Method waitMethod = com.jetbrains.codeWithMe.model.c.d(-2524509711521673181L, key);
      Object waited;
      try {
        waited = waitMethod.invoke(null, waitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.c.a(waited, (Function<SessionManager, SessionManager>) manager -> {
        try {
          long seed = 28820333061521L;
          Object[] listenerArgs = com.jetbrains.codeWithMe.model.c.a(seed ^ 0x2835a0d6d821L,
              (Function<SyncListener, AccountState>) listener -> {
            try {
              long listenerSeed = 17295019931029L;
              long stateSeed = listenerSeed ^ 0x3a28545b876eL;
              int[] flags = FeatureFlags.getFlags();
              if (flags != null && listener == null) {
                return null;
              }
              Object[] stateArgs = com.jetbrains.codeWithMe.model.c.a(stateSeed);
              Method stateMethod = com.jetbrains.codeWithMe.model.c.d(-666896341796953980L, listenerSeed);
              try {
                return (AccountState) stateMethod.invoke(listener, stateArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
          Method listenerMethod = com.jetbrains.codeWithMe.model.c.d(-1823063370580956974L, seed);
          try {
            return (SessionManager) listenerMethod.invoke(manager, listenerArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method mapMethod = com.jetbrains.codeWithMe.model.c.d(-2404535716643676253L, key);
      SyncSession session;
      try {
        session = (SyncSession) mapMethod.invoke(null, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && session == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(9);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(-2524629816934955224L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return session;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public @NotNull SyncSession authenticate(@Nullable String account, @NotNull SyncOptions options, Map map, long key) {
    try {
      long waitSeed = key ^ 0x599f47731e76L;
      long waitKey = waitSeed >>> 8;
      int waitByte = (int) (waitSeed << 56 >>> 56);
      if (options == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(10);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(2370298936249187130L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = com.jetbrains.codeWithMe.model.c.a((Supplier<SessionWrapper>) () -> {
        try {
          long seed = 77197902473280L;
          long configSeed = seed ^ 0x4eadb87c6941L;
          long configKey = configSeed >>> 8;
          int configByte = (int) (configSeed << 56 >>> 56);
          long clientSeed = seed ^ 0x58af8af8d39aL;
          long rootSeed = seed ^ 0x26f0c6d231dcL;
          long idSeed = seed ^ 0x3c35067efcbfL;
          long idKey = idSeed >>> 8;
          int idByte = (int) (idSeed << 56 >>> 56);
          long pathSeed = seed ^ 0x3fab1280c15eL;
          long modeSeed = seed ^ 0x72ba9aa0a6d7L;
          long modeKey = modeSeed >>> 8;
          int modeByte = (int) (modeSeed << 56 >>> 56);
          long propertiesSeed = seed ^ 0x46b725631dbdL;
          long requestSeed = seed ^ 0xb8de476fe26L;
          long mapSeed = seed ^ 0x6ec0083c07f3L;
          long mapKey = mapSeed >>> 8;
          int mapByte = (int) (mapSeed << 56 >>> 56);
          long errorSeed = seed ^ 0x12f086f61dcfL;
          long wrapperSeed = seed ^ 0x31860e2aceb7L;
          long wrapperKey = wrapperSeed >>> 8;
          int wrapperByte = (int) (wrapperSeed << 56 >>> 56);
          try {
            Object[] configArgs = com.jetbrains.codeWithMe.model.c.a(configKey, (byte) configByte);
            Method configMethod = com.jetbrains.codeWithMe.model.c.d(-1518472463138536752L, seed);
            com.jetbrains.g.y.b config;
            try {
              config = (com.jetbrains.g.y.b) configMethod.invoke(null, configArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object service = com.jetbrains.codeWithMe.model.c.c(-1484993075350394438L, seed).get(this);
            Object[] clientArgs = com.jetbrains.codeWithMe.model.c.a(clientSeed);
            Method clientMethod = com.jetbrains.codeWithMe.model.c.d(-1540326108676150842L, seed);
            Object client;
            try {
              client = clientMethod.invoke(null, clientArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] rootArgs = com.jetbrains.codeWithMe.model.c.a(rootSeed);
            Method rootMethod = com.jetbrains.codeWithMe.model.c.d(-1484827330736202500L, seed);
            Object rootValue;
            try {
              rootValue = rootMethod.invoke(config, rootArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] idArgs = com.jetbrains.codeWithMe.model.c.a(idKey, (byte) idByte);
            Method idMethod = com.jetbrains.codeWithMe.model.c.d(-1518548037007835788L, seed);
            Object idValue;
            try {
              idValue = idMethod.invoke(config, idArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] pathArgs = com.jetbrains.codeWithMe.model.c.a(pathSeed);
            Method pathMethod = com.jetbrains.codeWithMe.model.c.d(-1484892610215561303L, seed);
            Object pathValue;
            try {
              pathValue = pathMethod.invoke(config, pathArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] modeArgs = com.jetbrains.codeWithMe.model.c.a(modeKey, (byte) modeByte);
            Method modeMethod = com.jetbrains.codeWithMe.model.c.d(-1484695652868023235L, seed);
            Object modeValue;
            try {
              modeValue = modeMethod.invoke(config, modeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Consumer consumer = (Consumer<SyncListener>) this::onAccountChanged;
            Object[] propertiesArgs = com.jetbrains.codeWithMe.model.c.a(propertiesSeed, map);
            Method propertiesMethod = com.jetbrains.codeWithMe.model.c.d(-1484763291968847073L, seed);
            Object merged;
            try {
              merged = propertiesMethod.invoke(this, propertiesArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] requestArgs = com.jetbrains.codeWithMe.model.c.a(client, rootValue, idValue, pathValue, false, modeValue, account,
                consumer, requestSeed, options, merged);
            Method requestMethod = com.jetbrains.codeWithMe.model.c.d(-1484531259551027277L, seed);
            Object request;
            try {
              request = requestMethod.invoke(service, requestArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] listenerArgs = com.jetbrains.codeWithMe.model.c.a((Function<SyncListener, AccountState>) listener -> {
              try {
                long listenerSeed = 108928405914851L;
                long stateSeed = listenerSeed ^ 0x5683452fb618L;
                int[] flags = FeatureFlags.getFlags();
                if (flags != null && listener == null) {
                  return null;
                }
                Object[] stateArgs = com.jetbrains.codeWithMe.model.c.a(stateSeed);
                Method stateMethod = com.jetbrains.codeWithMe.model.c.d(-4050748289726066190L, listenerSeed);
                try {
                  return (AccountState) stateMethod.invoke(listener, stateArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            }, mapKey, (byte) mapByte);
            Method listenerMethod = com.jetbrains.codeWithMe.model.c.d(-1484597628844026645L, seed);
            try {
              return (SessionWrapper) listenerMethod.invoke(request, listenerArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] errorArgs = com.jetbrains.codeWithMe.model.c.a(failure, errorSeed);
            Method errorMethod = com.jetbrains.codeWithMe.model.c.d(-1484969760599510501L, seed);
            SessionManager manager;
            try {
              manager = (SessionManager) errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            return new SessionWrapper<>(manager, null, wrapperKey, (byte) wrapperByte);
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method = com.jetbrains.codeWithMe.model.c.d(2498068195024666465L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] waitArgs = com.jetbrains.codeWithMe.model.c.a(future, waitKey, (byte) waitByte, (Supplier<SessionWrapper>) () -> {
        try {
          long seed = 68000576708057L;
          long wrapperSeed = seed ^ 0x4a68999f3b2eL;
          long wrapperKey = wrapperSeed >>> 8;
          int wrapperByte = (int) (wrapperSeed << 56 >>> 56);
          Object[] emptyArgs = com.jetbrains.codeWithMe.model.c.d();
          Method managerMethod = com.jetbrains.codeWithMe.model.c.d(2267168558827750149L, seed);
          SessionManager manager;
          try {
            manager = (SessionManager) managerMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return new SessionWrapper<>(manager, null, wrapperKey, (byte) wrapperByte);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method waitMethod = com.jetbrains.codeWithMe.model.c.d(2495702409811916670L, key);
      SyncSession session;
      try {
        session = (SyncSession) waitMethod.invoke(null, waitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && session == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(11);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(2370298936249187130L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return session;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void onAccountChanged(SyncListener listener) {
    try {
      long seed = 75974791671937L;
      long stateSeed = seed ^ 0x708bd9a7427aL;
      long saveSeed = seed ^ 0x2faaf63aab3eL;
      if (listener != null) {
        Object[] stateArgs = com.jetbrains.codeWithMe.model.c.a(stateSeed);
        Method stateMethod = com.jetbrains.codeWithMe.model.c.d(3723069435092903312L, seed);
        Object state;
        try {
          state = stateMethod.invoke(listener, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] saveArgs = com.jetbrains.codeWithMe.model.c.a(state, saveSeed);
        Method saveMethod = com.jetbrains.codeWithMe.model.c.d(3722991438866594762L, seed);
        try {
          saveMethod.invoke(this, saveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void saveSession(AccountState state, long key) {
    try {
      long storeSeed = key ^ 0x77eaafa30d62L;
      long storeKey = storeSeed >>> 8;
      int storeByte = (int) (storeSeed << 56 >>> 56);
      long tokenSeed = key ^ 0x40d06a50154eL;
      long secretSeed = key ^ 0xf243fb621deL;
      long prefsSeed = key ^ 0x615cd49fd55L;
      long prefsKey = prefsSeed >>> 8;
      int prefsByte = (int) (prefsSeed << 56 >>> 56);
      long enabledSeed = key ^ 0x38cc10c30b7aL;
      long cacheSeed = key ^ 0x6eed10db267eL;
      long clearSeed = key ^ 0x5cd9eb47042L;
      int[] flags = FeatureFlags.getFlags();
      AccountState current = state;
      if (flags != null) {
        if (current == null) {
          return;
        }
        Object[] storeArgs = com.jetbrains.codeWithMe.model.c.a(storeKey, (byte) storeByte, state);
        Method storeMethod = com.jetbrains.codeWithMe.model.c.d(-7450766697571347972L, key);
        try {
          storeMethod.invoke(this, storeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        current = state;
      }
      Object[] loginArgs = com.jetbrains.codeWithMe.model.c.d();
      Method loginMethod = com.jetbrains.codeWithMe.model.c.d(-7336223034280441556L, key);
      Object login;
      try {
        login = loginMethod.invoke(current, loginArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] tokenArgs = com.jetbrains.codeWithMe.model.c.a(tokenSeed);
      Method tokenMethod = com.jetbrains.codeWithMe.model.c.d(-7346615177804145945L, key);
      Object token;
      try {
        token = tokenMethod.invoke(state, tokenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secretArgs = com.jetbrains.codeWithMe.model.c.a(secretSeed);
      Method secretMethod = com.jetbrains.codeWithMe.model.c.d(-7416342239165795585L, key);
      Object secret;
      try {
        secret = secretMethod.invoke(state, secretArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] prefsArgs = com.jetbrains.codeWithMe.model.c.a(prefsKey, login, token, (byte) prefsByte, secret);
      Method prefsMethod = com.jetbrains.codeWithMe.model.c.d(-7451123238194202841L, key);
      try {
        prefsMethod.invoke(null, prefsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] enabledArgs = com.jetbrains.codeWithMe.model.c.a(enabledSeed);
      Method enabledMethod = com.jetbrains.codeWithMe.model.c.d(-7387744037175422756L, key);
      boolean enabled;
      try {
        enabled = (Boolean) enabledMethod.invoke(null, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (enabled) {
        Object[] cacheArgs = com.jetbrains.codeWithMe.model.c.a(cacheSeed);
        Method cacheMethod = com.jetbrains.codeWithMe.model.c.d(-7292583668619593036L, key);
        CacheBlock cache;
        try {
          cache = (CacheBlock) cacheMethod.invoke(null, cacheArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key < 0L) {
          return;
        }
        if (flags != null && cache == null) {
          return;
        }
        Object[] clearArgs = com.jetbrains.codeWithMe.model.c.a(clearSeed);
        Method clearMethod = com.jetbrains.codeWithMe.model.c.d(-7343178696302105068L, key);
        try {
          clearMethod.invoke(cache, clearArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logout(long key) {
    try {
      long userSeed = key ^ 0x101793531b15L;
      long resetSeed = key ^ 0x68d9034637a9L;
      long resetKey = resetSeed >>> 8;
      int resetByte = (int) (resetSeed << 56 >>> 56);
      long loginKeySeed = key ^ 0x64d1ea161912L;
      long tokenKeySeed = key ^ 0x53f55e77e58cL;
      long secretKeySeed = key ^ 0x6b349551f610L;
      long notifySeed = key ^ 0x183f86d8fa2cL;
      Object holder = com.jetbrains.codeWithMe.model.c.c(-6749038532551507814L, key).get(this);
      Object[] userArgs = com.jetbrains.codeWithMe.model.c.a(userSeed);
      Method userMethod = com.jetbrains.codeWithMe.model.c.d(-6640343016929687500L, key);
      String user;
      try {
        user = (String) userMethod.invoke(holder, userArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resetArgs = com.jetbrains.codeWithMe.model.c.a(resetKey, (byte) resetByte,
          com.jetbrains.codeWithMe.model.c.c(-6747399784018696017L, key).get(null));
      Method resetMethod = com.jetbrains.codeWithMe.model.c.d(-6750174451304355017L, key);
      try {
        resetMethod.invoke(this, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] loginKeyArgs = com.jetbrains.codeWithMe.model.c.a(loginKeySeed);
      Method loginKeyMethod = com.jetbrains.codeWithMe.model.c.d(-6747324794864023195L, key);
      String loginKey;
      try {
        loginKey = (String) loginKeyMethod.invoke(null, loginKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(loginKey);
      Object[] tokenKeyArgs = com.jetbrains.codeWithMe.model.c.a(tokenKeySeed);
      Method tokenKeyMethod = com.jetbrains.codeWithMe.model.c.d(-6747123012820956894L, key);
      String tokenKey;
      try {
        tokenKey = (String) tokenKeyMethod.invoke(null, tokenKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(tokenKey);
      Object[] secretKeyArgs = com.jetbrains.codeWithMe.model.c.a(secretKeySeed);
      Method secretKeyMethod = com.jetbrains.codeWithMe.model.c.d(-6747172708995952705L, key);
      String secretKey;
      try {
        secretKey = (String) secretKeyMethod.invoke(null, secretKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(secretKey);
      Object listeners = com.jetbrains.codeWithMe.model.c.c(-6750881425891172210L, key).get(this);
      Object[] notifyArgs = com.jetbrains.codeWithMe.model.c.a(notifySeed, user);
      Method notifyMethod = com.jetbrains.codeWithMe.model.c.d(-6746987998196455610L, key);
      try {
        notifyMethod.invoke(listeners, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static @Nullable String getStoredLogin(long key) {
    try {
      long keySeed = key ^ 0x78bbbdc544c0L;
      long decodeSeed = key ^ 0x25e0d10ff3d3L;
      Object[] keyArgs = com.jetbrains.codeWithMe.model.c.a(keySeed);
      Method keyMethod = com.jetbrains.codeWithMe.model.c.d(221041492603644014L, key);
      String prefsKey;
      try {
        prefsKey = (String) keyMethod.invoke(null, keyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = com.jetbrains.codeWithMe.model.c.a(decodeSeed, Prefs.get(prefsKey, null));
      Method decodeMethod = com.jetbrains.codeWithMe.model.c.d(221902088231297686L, key);
      try {
        return (String) decodeMethod.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static @Nullable String getStoredToken(long key) {
    try {
      long keySeed = key ^ 0x633e690382cdL;
      long decodeSeed = key ^ 0x941b1a8c940L;
      Object[] keyArgs = com.jetbrains.codeWithMe.model.c.a(keySeed);
      Method keyMethod = com.jetbrains.codeWithMe.model.c.d(4144341034457125562L, key);
      String prefsKey;
      try {
        prefsKey = (String) keyMethod.invoke(null, keyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = com.jetbrains.codeWithMe.model.c.a(decodeSeed, Prefs.get(prefsKey, null));
      Method decodeMethod = com.jetbrains.codeWithMe.model.c.d(4145412168505268229L, key);
      try {
        return (String) decodeMethod.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static @Nullable String getStoredSecret(long key) {
    try {
      long keySeed = key ^ 0x44be41aa7cefL;
      long decodeSeed = key ^ 0x2124e646d860L;
      Object[] keyArgs = com.jetbrains.codeWithMe.model.c.a(keySeed);
      Method keyMethod = com.jetbrains.codeWithMe.model.c.d(2927926491241874752L, key);
      String prefsKey;
      try {
        prefsKey = (String) keyMethod.invoke(null, keyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] decodeArgs = com.jetbrains.codeWithMe.model.c.a(decodeSeed, Prefs.get(prefsKey, null));
      Method decodeMethod = com.jetbrains.codeWithMe.model.c.d(2929413446128142629L, key);
      try {
        return (String) decodeMethod.invoke(null, decodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void storePreferences(long key, String login, String token, byte keyByte, String secret) {
    try {
      long seed = key << 8 | (long) keyByte << 56 >>> 56;
      long loginKeySeed = seed ^ 0x7df78bbade8cL;
      long encodeSeed = seed ^ 0xe41c5452badL;
      long tokenKeySeed = seed ^ 0x4ad33fdb2212L;
      long secretKeySeed = seed ^ 0x7212f4fd318eL;
      int[] flags = FeatureFlags.getFlags();
      Object[] loginKeyArgs = com.jetbrains.codeWithMe.model.c.a(loginKeySeed);
      Method loginKeyMethod = com.jetbrains.codeWithMe.model.c.d(7332624351530651387L, seed);
      String loginKey;
      try {
        loginKey = (String) loginKeyMethod.invoke(null, loginKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] loginArgs = com.jetbrains.codeWithMe.model.c.a(login, encodeSeed);
      Method loginMethod = com.jetbrains.codeWithMe.model.c.d(7333569881076442435L, seed);
      String encodedLogin;
      try {
        encodedLogin = (String) loginMethod.invoke(null, loginArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.put(loginKey, encodedLogin);
      String value = token;
      if (keyByte < 0) {
        if (flags != null) {
          if (token != null) {
            Object[] tokenKeyArgs = com.jetbrains.codeWithMe.model.c.a(tokenKeySeed);
            Method tokenKeyMethod = com.jetbrains.codeWithMe.model.c.d(7332843674253741756L, seed);
            String tokenKey;
            try {
              tokenKey = (String) tokenKeyMethod.invoke(null, tokenKeyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] tokenArgs = com.jetbrains.codeWithMe.model.c.a(token, encodeSeed);
            Method tokenMethod = com.jetbrains.codeWithMe.model.c.d(7333569881076442435L, seed);
            String encodedToken;
            try {
              encodedToken = (String) tokenMethod.invoke(null, tokenArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Prefs.put(tokenKey, encodedToken);
          }
          value = secret;
        }
      }
      if (flags != null) {
        if (value != null) {
          Object[] secretKeyArgs = com.jetbrains.codeWithMe.model.c.a(secretKeySeed);
          Method secretKeyMethod = com.jetbrains.codeWithMe.model.c.d(7332743157898725409L, seed);
          String secretKey;
          try {
            secretKey = (String) secretKeyMethod.invoke(null, secretKeyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secretArgs = com.jetbrains.codeWithMe.model.c.a(secret, encodeSeed);
          Method secretMethod = com.jetbrains.codeWithMe.model.c.d(7333569881076442435L, seed);
          String encodedSecret;
          try {
            encodedSecret = (String) secretMethod.invoke(null, secretArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Prefs.put(secretKey, encodedSecret);
          return;
        }
        Object[] secretKeyArgs = com.jetbrains.codeWithMe.model.c.a(secretKeySeed);
        Method secretKeyMethod = com.jetbrains.codeWithMe.model.c.d(7332743157898725409L, seed);
        try {
          value = (String) secretKeyMethod.invoke(null, secretKeyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Prefs.remove(value);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String getSettingKey(long key) {
    return decryptString(223212210 + 10563, -223212210 - 31440, (int) key);
  }

  private static String getSettingName(long key) {
    return decryptString(-1188018480 - 24422, 1188018480 + (char) -20756, (int) key);
  }

  private static String getSettingLabel(long key) {
    return decryptString(1913228790 + 26363, 1913228790 + 9708, (int) key);
  }

  private static String encodeValue(String value, long key) {
    try {
      long xorSeed = key ^ 0x5dfc329dc5d9L;
      int[] flags = FeatureFlags.getFlags();
      if (flags == null) {
        return value;
      }
      if (value == null) {
        return null;
      }
      Object[] encoderArgs = com.jetbrains.codeWithMe.model.c.d();
      Method encoderMethod = com.jetbrains.codeWithMe.model.c.d(5647691131527190251L, key);
      Object encoder;
      try {
        encoder = encoderMethod.invoke(null, encoderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] xorArgs = com.jetbrains.codeWithMe.model.c.a(xorSeed,
          value.getBytes((Charset) com.jetbrains.codeWithMe.model.c.c(5648703434255547617L, key).get(null)));
      Method xorMethod = com.jetbrains.codeWithMe.model.c.d(5648906204070775753L, key);
      byte[] masked;
      try {
        masked = (byte[]) xorMethod.invoke(null, xorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] encodeArgs = com.jetbrains.codeWithMe.model.c.a(masked);
      Method encodeMethod = com.jetbrains.codeWithMe.model.c.d(5647731669611771842L, key);
      byte[] encoded;
      try {
        encoded = (byte[]) encodeMethod.invoke(encoder, encodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new String(encoded, (Charset) com.jetbrains.codeWithMe.model.c.c(5648703434255547617L, key).get(null));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  static String decodeValue(long key, String value) {
    try {
      long xorSeed = key ^ 0x4435a4c97b75L;
      if (value != null) {
        Object[] decoderArgs = com.jetbrains.codeWithMe.model.c.d();
        Method decoderMethod = com.jetbrains.codeWithMe.model.c.d(-1070437606133660029L, key);
        Object decoder;
        try {
          decoder = decoderMethod.invoke(null, decoderArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] decodeArgs = com.jetbrains.codeWithMe.model.c.a(
            value.getBytes((Charset) com.jetbrains.codeWithMe.model.c.c(-1096591247616769459L, key).get(null)));
        Method decodeMethod = com.jetbrains.codeWithMe.model.c.d(-971371711812543721L, key);
        byte[] decoded;
        try {
          decoded = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] xorArgs = com.jetbrains.codeWithMe.model.c.a(xorSeed, decoded);
        Method xorMethod = com.jetbrains.codeWithMe.model.c.d(-1096367527141362331L, key);
        byte[] plain;
        try {
          plain = (byte[]) xorMethod.invoke(null, xorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new String(plain, (Charset) com.jetbrains.codeWithMe.model.c.c(-1096591247616769459L, key).get(null));
      }
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // XORs the data in place with the stored key bytes.
  private static byte[] xorWithKey(long key, byte[] data) {
    try {
      byte[] mask = (byte[]) com.jetbrains.codeWithMe.model.c.c(-8380431907966366976L, key).get(null);
      for (int i = 0; i < data.length; i++) {
        if (key <= 0L) {
          return data;
        }
        data[i] ^= mask[i % mask.length];
      }
      return data;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Returns the base properties, merged over the given map when it is not empty.
  private @NotNull Map copyProperties(long key, Map map) {
    try {
      int[] flags = FeatureFlags.getFlags();
      Map result;
      merge:
      {
        result = map;
        if (key <= 0L || flags == null) {
          break merge;
        }
        Object[] emptyArgs = com.jetbrains.codeWithMe.model.c.d();
        Method emptyMethod = com.jetbrains.codeWithMe.model.c.d(-820476318451888461L, key);
        boolean empty;
        try {
          empty = (Boolean) emptyMethod.invoke(result, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!empty) {
          HashMap merged = new HashMap<>(map);
          Object[] putArgs = com.jetbrains.codeWithMe.model.c.a(
              com.jetbrains.codeWithMe.model.c.c(-658803261312410170L, key).get(this));
          Method putMethod = com.jetbrains.codeWithMe.model.c.d(-658729117787279520L, key);
          try {
            putMethod.invoke(merged, putArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] wrapArgs = com.jetbrains.codeWithMe.model.c.a(merged);
          Method wrapMethod = com.jetbrains.codeWithMe.model.c.d(-580496608436585559L, key);
          Map wrapped;
          try {
            wrapped = (Map) wrapMethod.invoke(null, wrapArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (key > 0L && wrapped == null) {
            Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(13);
            Method reportMethod = com.jetbrains.codeWithMe.model.c.d(-657657081062314751L, key);
            try {
              reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return wrapped;
        }
        result = (Map) com.jetbrains.codeWithMe.model.c.c(-658803261312410170L, key).get(this);
      }
      if (key >= 0L && result == null) {
        Object[] reportArgs = com.jetbrains.codeWithMe.model.c.a(12);
        Method reportMethod = com.jetbrains.codeWithMe.model.c.d(-657657081062314751L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Throws the exception for a violated null contract; the index selects the message parts.
  private static void failWithMessage(int index) {
    long seed = 15848847700172L;
    String format;
    switch (index) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        format = decryptString(-418375440 - -14954, 418375440 - 2724, (int) seed);
        break;
      default:
        format = decryptString(-418375440 - -14955, 418375440 - 9215, (int) seed);
        break;
    }
    int size;
    switch (index) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        size = 2;
        break;
      default:
        size = 3;
        break;
    }
    Object[] args = new Object[size];
    switch (index) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        args[0] = decryptString(-418375440 - -14948, 418375440 + 684, (int) seed);
        break;
      case 4:
        args[0] = decryptString(-418375440 - -14951, 418375440 - 2280, (int) seed);
        break;
      case 8:
      case 10:
        args[0] = decryptString(-418375440 - -14950, 418375440 - 9341, (int) seed);
        break;
      default:
        args[0] = decryptString(-418375440 - -14949, 418375440 - 20240, (int) seed);
        break;
    }
    switch (index) {
      case 1:
        args[1] = decryptString(-418375440 - -14944, -418375440 - -18988, (int) seed);
        break;
      case 2:
        args[1] = decryptString(-418375440 - -14947, 418375440 - 10211, (int) seed);
        break;
      case 3:
        args[1] = decryptString(-418375440 - -14946, -418375440 - -25671, (int) seed);
        break;
      case 5:
        args[1] = decryptString(-418375440 - -14941, 418375440 - 9094, (int) seed);
        break;
      case 6:
      case 7:
        args[1] = decryptString(-418375440 - -14940, -418375440 - -23435, (int) seed);
        break;
      case 9:
        args[1] = decryptString(-418375440 - -14943, 418375440 - 25386, (int) seed);
        break;
      case 11:
        args[1] = decryptString(-418375440 - -14942, 418375440 - 24216, (int) seed);
        break;
      case 12:
      case 13:
        args[1] = decryptString(-418375440 - -14937, -418375440 - 4258, (int) seed);
        break;
      default:
        args[1] = decryptString(-418375440 - -14945, -418375440 - 3802, (int) seed);
        break;
    }
    switch (index) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        break;
      case 4:
        args[2] = decryptString(-418375440 - -14939, 418375440 - 24132, (int) seed);
        break;
      case 8:
        args[2] = decryptString(-418375440 - -14938, 418375440 - 12930, (int) seed);
        break;
      case 10:
        args[2] = decryptString(-418375440 - -14933, -418375440 - -12326, (int) seed);
        break;
      default:
        args[2] = decryptString(-418375440 - -14936, -418375440 - -11878, (int) seed);
        break;
    }
    String message = String.format(format, args);
    RuntimeException exception;
    switch (index) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decryptString(int id, int salt, int seed) {
    int index = (id ^ seed ^ 0xffffa391) & 0xffff;
    if (internedStrings[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 26;
          break;
        case 1:
          shift = 59;
          break;
        case 2:
          shift = 253;
          break;
        case 3:
          shift = 141;
          break;
        case 4:
          shift = 192;
          break;
        case 5:
          shift = 134;
          break;
        case 6:
          shift = 126;
          break;
        case 7:
          shift = 24;
          break;
        case 8:
          shift = 210;
          break;
        case 9:
          shift = 184;
          break;
        case 10:
          shift = 211;
          break;
        case 11:
          shift = 248;
          break;
        case 12:
          shift = 6;
          break;
        case 13:
          shift = 132;
          break;
        case 14:
          shift = 107;
          break;
        case 15:
          shift = 195;
          break;
        case 16:
          shift = 202;
          break;
        case 17:
          shift = 179;
          break;
        case 18:
          shift = 27;
          break;
        case 19:
          shift = 139;
          break;
        case 20:
          shift = 169;
          break;
        case 21:
          shift = 249;
          break;
        case 22:
          shift = 203;
          break;
        case 23:
          shift = 70;
          break;
        case 24:
          shift = 55;
          break;
        case 25:
          shift = 95;
          break;
        case 26:
          shift = 233;
          break;
        case 27:
          shift = 231;
          break;
        case 28:
          shift = 190;
          break;
        case 29:
          shift = 56;
          break;
        case 30:
          shift = 181;
          break;
        case 31:
          shift = 180;
          break;
        case 32:
          shift = 224;
          break;
        case 33:
          shift = 46;
          break;
        case 34:
          shift = 62;
          break;
        case 35:
          shift = 200;
          break;
        case 36:
          shift = 115;
          break;
        case 37:
          shift = 158;
          break;
        case 38:
          shift = 218;
          break;
        case 39:
          shift = 86;
          break;
        case 40:
          shift = 85;
          break;
        case 41:
          shift = 183;
          break;
        case 42:
          shift = 18;
          break;
        case 43:
          shift = 165;
          break;
        case 44:
          shift = 66;
          break;
        case 45:
          shift = 247;
          break;
        case 46:
          shift = 127;
          break;
        case 47:
          shift = 88;
          break;
        case 48:
          shift = 123;
          break;
        case 49:
          shift = 133;
          break;
        case 50:
          shift = 153;
          break;
        case 51:
          shift = 175;
          break;
        case 52:
          shift = 58;
          break;
        case 53:
          shift = 120;
          break;
        case 54:
          shift = 48;
          break;
        case 55:
          shift = 174;
          break;
        case 56:
          shift = 79;
          break;
        case 57:
          shift = 188;
          break;
        case 58:
          shift = 234;
          break;
        case 59:
          shift = 113;
          break;
        case 60:
          shift = 194;
          break;
        case 61:
          shift = 131;
          break;
        case 62:
          shift = 68;
          break;
        case 63:
          shift = 69;
          break;
        case 64:
          shift = 104;
          break;
        case 65:
          shift = 96;
          break;
        case 66:
          shift = 164;
          break;
        case 67:
          shift = 17;
          break;
        case 68:
          shift = 28;
          break;
        case 69:
          shift = 255;
          break;
        case 70:
          shift = 91;
          break;
        case 71:
          shift = 9;
          break;
        case 72:
          shift = 146;
          break;
        case 73:
          shift = 33;
          break;
        case 74:
          shift = 100;
          break;
        case 75:
          shift = 78;
          break;
        case 76:
          shift = 30;
          break;
        case 77:
          shift = 229;
          break;
        case 78:
          shift = 31;
          break;
        case 79:
          shift = 129;
          break;
        case 80:
          shift = 22;
          break;
        case 81:
          shift = 42;
          break;
        case 82:
          shift = 156;
          break;
        case 83:
          shift = 102;
          break;
        case 84:
          shift = 226;
          break;
        case 85:
          shift = 136;
          break;
        case 86:
          shift = 29;
          break;
        case 87:
          shift = 60;
          break;
        case 88:
          shift = 159;
          break;
        case 89:
          shift = 199;
          break;
        case 90:
          shift = 252;
          break;
        case 91:
          shift = 64;
          break;
        case 92:
          shift = 171;
          break;
        case 93:
          shift = 54;
          break;
        case 94:
          shift = 152;
          break;
        case 95:
          shift = 25;
          break;
        case 96:
          shift = 63;
          break;
        case 97:
          shift = 245;
          break;
        case 98:
          shift = 186;
          break;
        case 99:
          shift = 215;
          break;
        case 100:
          shift = 49;
          break;
        case 101:
          shift = 172;
          break;
        case 102:
          shift = 105;
          break;
        case 103:
          shift = 221;
          break;
        case 104:
          shift = 47;
          break;
        case 105:
          shift = 90;
          break;
        case 106:
          shift = 34;
          break;
        case 107:
          shift = 170;
          break;
        case 108:
          shift = 242;
          break;
        case 109:
          shift = 238;
          break;
        case 110:
          shift = 40;
          break;
        case 111:
          shift = 198;
          break;
        case 112:
          shift = 93;
          break;
        case 113:
          shift = 65;
          break;
        case 114:
          shift = 193;
          break;
        case 115:
          shift = 206;
          break;
        case 116:
          shift = 83;
          break;
        case 117:
          shift = 207;
          break;
        case 118:
          shift = 222;
          break;
        case 119:
          shift = 155;
          break;
        case 120:
          shift = 217;
          break;
        case 121:
          shift = 108;
          break;
        case 122:
          shift = 140;
          break;
        case 123:
          shift = 160;
          break;
        case 124:
          shift = 150;
          break;
        case 125:
          shift = 77;
          break;
        case 126:
          shift = 216;
          break;
        case 127:
          shift = 98;
          break;
        case 128:
          shift = 101;
          break;
        case 129:
          shift = 122;
          break;
        case 130:
          shift = 124;
          break;
        case 131:
          shift = 161;
          break;
        case 132:
          shift = 177;
          break;
        case 133:
          shift = 205;
          break;
        case 134:
          shift = 87;
          break;
        case 135:
          shift = 197;
          break;
        case 136:
          shift = 106;
          break;
        case 137:
          shift = 167;
          break;
        case 138:
          shift = 235;
          break;
        case 139:
          shift = 50;
          break;
        case 140:
          shift = 21;
          break;
        case 141:
          shift = 2;
          break;
        case 142:
          shift = 110;
          break;
        case 143:
          shift = 112;
          break;
        case 144:
          shift = 121;
          break;
        case 145:
          shift = 163;
          break;
        case 146:
          shift = 75;
          break;
        case 147:
          shift = 204;
          break;
        case 148:
          shift = 116;
          break;
        case 149:
          shift = 0;
          break;
        case 150:
          shift = 130;
          break;
        case 151:
          shift = 57;
          break;
        case 152:
          shift = 212;
          break;
        case 153:
          shift = 43;
          break;
        case 154:
          shift = 89;
          break;
        case 155:
          shift = 61;
          break;
        case 156:
          shift = 37;
          break;
        case 157:
          shift = 239;
          break;
        case 158:
          shift = 19;
          break;
        case 159:
          shift = 144;
          break;
        case 160:
          shift = 92;
          break;
        case 161:
          shift = 209;
          break;
        case 162:
          shift = 114;
          break;
        case 163:
          shift = 168;
          break;
        case 164:
          shift = 251;
          break;
        case 165:
          shift = 125;
          break;
        case 166:
          shift = 142;
          break;
        case 167:
          shift = 147;
          break;
        case 168:
          shift = 1;
          break;
        case 169:
          shift = 254;
          break;
        case 170:
          shift = 7;
          break;
        case 171:
          shift = 196;
          break;
        case 172:
          shift = 154;
          break;
        case 173:
          shift = 3;
          break;
        case 174:
          shift = 118;
          break;
        case 175:
          shift = 103;
          break;
        case 176:
          shift = 166;
          break;
        case 177:
          shift = 178;
          break;
        case 178:
          shift = 135;
          break;
        case 179:
          shift = 82;
          break;
        case 180:
          shift = 191;
          break;
        case 181:
          shift = 137;
          break;
        case 182:
          shift = 128;
          break;
        case 183:
          shift = 117;
          break;
        case 184:
          shift = 119;
          break;
        case 185:
          shift = 76;
          break;
        case 186:
          shift = 74;
          break;
        case 187:
          shift = 240;
          break;
        case 188:
          shift = 145;
          break;
        case 189:
          shift = 71;
          break;
        case 190:
          shift = 99;
          break;
        case 191:
          shift = 241;
          break;
        case 192:
          shift = 244;
          break;
        case 193:
          shift = 10;
          break;
        case 194:
          shift = 138;
          break;
        case 195:
          shift = 143;
          break;
        case 196:
          shift = 149;
          break;
        case 197:
          shift = 223;
          break;
        case 198:
          shift = 246;
          break;
        case 199:
          shift = 80;
          break;
        case 200:
          shift = 109;
          break;
        case 201:
          shift = 84;
          break;
        case 202:
          shift = 39;
          break;
        case 203:
          shift = 208;
          break;
        case 204:
          shift = 97;
          break;
        case 205:
          shift = 182;
          break;
        case 206:
          shift = 51;
          break;
        case 207:
          shift = 176;
          break;
        case 208:
          shift = 16;
          break;
        case 209:
          shift = 173;
          break;
        case 210:
          shift = 8;
          break;
        case 211:
          shift = 38;
          break;
        case 212:
          shift = 20;
          break;
        case 213:
          shift = 12;
          break;
        case 214:
          shift = 237;
          break;
        case 215:
          shift = 250;
          break;
        case 216:
          shift = 232;
          break;
        case 217:
          shift = 67;
          break;
        case 218:
          shift = 41;
          break;
        case 219:
          shift = 81;
          break;
        case 220:
          shift = 213;
          break;
        case 221:
          shift = 72;
          break;
        case 222:
          shift = 187;
          break;
        case 223:
          shift = 148;
          break;
        case 224:
          shift = 157;
          break;
        case 225:
          shift = 201;
          break;
        case 226:
          shift = 189;
          break;
        case 227:
          shift = 111;
          break;
        case 228:
          shift = 5;
          break;
        case 229:
          shift = 32;
          break;
        case 230:
          shift = 219;
          break;
        case 231:
          shift = 151;
          break;
        case 232:
          shift = 236;
          break;
        case 233:
          shift = 35;
          break;
        case 234:
          shift = 36;
          break;
        case 235:
          shift = 162;
          break;
        case 236:
          shift = 13;
          break;
        case 237:
          shift = 94;
          break;
        case 238:
          shift = 243;
          break;
        case 239:
          shift = 53;
          break;
        case 240:
          shift = 52;
          break;
        case 241:
          shift = 15;
          break;
        case 242:
          shift = 225;
          break;
        case 243:
          shift = 228;
          break;
        case 244:
          shift = 227;
          break;
        case 245:
          shift = 23;
          break;
        case 246:
          shift = 14;
          break;
        case 247:
          shift = 230;
          break;
        case 248:
          shift = 11;
          break;
        case 249:
          shift = 45;
          break;
        case 250:
          shift = 214;
          break;
        case 251:
          shift = 4;
          break;
        case 252:
          shift = 185;
          break;
        case 253:
          shift = 220;
          break;
        case 254:
          shift = 44;
          break;
        default:
          shift = 73;
          break;
      }
      int mixed = salt ^ seed;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char ch = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      internedStrings[index] = new String(chars).intern();
    }
    return internedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
