/*
 * Registered under the name "AndroidKeyStore", the provider offers two services whose objects
 * share the static KEYS map. Generator files each key it makes under the alias taken from the
 * KeyGenParameterSpec it was initialised with. Store looks those entries up, lists them and
 * deletes them. install must run before any code asks for either service. From then on, keys last
 * for the rest of the JVM, across tests, unless deleted through Store.
 */
package com.miretia.solution.recharge;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stands in for the device's "AndroidKeyStore" (the Android keystore provider Robolectric does not
 * supply), so FingerPrintScanner's key for the fingerprint sensor can be made and read: a
 * KeyGenerator "AES" that keeps each key under its KeyGenParameterSpec alias, and a KeyStore that
 * gives it back. Keys live in memory; only what FingerPrintScanner calls is there.
 */
final class DeviceKeyStore extends Provider {
    /**
     * The map is static so that Generator and Store objects, made new on each getInstance, see the
     * same keys. Every access is synchronized on the map itself.
     */
    private static final Map<String, SecretKey> KEYS = new HashMap<>();

    /**
     * The constructor is private, so install is the only way an instance gets registered.
     */
    private DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "Stands in for the device keystore");
        // newInstance is overridden so each service builds its engine object directly, without the
        // JCA creating it from the class name.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Installs it once per JVM. */
    static void install() {
        // The lookup by name turns repeat calls into no-ops. addProvider puts the provider at the
        // end of the list.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new DeviceKeyStore());
    }

    static final class Generator extends KeyGeneratorSpi {
        /**
         * The alias is set only by the spec form of engineInit. If a key is generated after one of
         * the other init forms, it is filed under a null alias, which HashMap accepts.
         */
        private String alias;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec other than KeyGenParameterSpec fails here with a ClassCastException.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE takes the JDK's own AES generator, not this provider's "AES"
                // service. The key is always 128-bit, whatever the spec asked for.
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(128);
                SecretKey key = aes.generateKey();
                synchronized (KEYS) {
                    // The key object returned here is the same one filed under the alias, so a
                    // later engineGetKey hands back this exact instance.
                    KEYS.put(alias, key);
                }
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (KEYS) {
                return KEYS.get(alias);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (KEYS) {
                return KEYS.containsKey(alias);
            }
        }

        /**
         * KeyStore requires load before any other use. Leaving it empty lets load(null) succeed
         * without clearing the entries made so far.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, so there is never a certificate chain, certificate or
            // creation date to return.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Entries cannot be written through the KeyStore API; keys enter the map only through
            // Generator.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (KEYS) {
                KEYS.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (KEYS) {
                return Collections.enumeration(KEYS.keySet());
            }
        }

        @Override
        public int engineSize() {
            synchronized (KEYS) {
                return KEYS.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every stored alias counts as a key entry, and none as a certificate entry.
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Store is a no-op, so nothing leaves memory.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }
    }
}
