/*
 * Generates RSA key pairs and uses them to encrypt and decrypt short strings for login handling.
 * Each public method builds a new RSACrypto, whose constructor creates a fresh 2048-bit key pair.
 * encrypt hands back the new private key, serialized and hex-encoded, together with the hex
 * ciphertext. decrypt and checkPwd take that pair back, rebuild the private key from the hex text,
 * and decrypt with it. Failures in decrypt and encrypt surface as LoginException. checkPwd lets
 * constructor exceptions propagate and treats a failed decryption as a mismatch.
 */
package com.fenridex.service;

import com.fenridex.exception.LoginException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Vector;

import javax.crypto.Cipher;

public class BaseUserMgrService
{
    
    /**
     * The key pair made by the RSACrypto constructor plays no part here; only the privateKey
     * string passed in decrypts. A null result and any exception end in the same LoginException,
     * since the one thrown inside the try is caught below and replaced.
     */
    public String decrypt(String crypt, String privateKey)
    {
        try
        {
            RSACrypto rsaCrypto = new RSACrypto();
            String plain = rsaCrypto.decrypt(crypt, privateKey);
            if (plain == null)
            {
                throw new LoginException("服务器内部错误(Error in server,please contect admin!)");
            }
            return plain;
        }
        catch (Exception e)
        {
            throw new LoginException("服务器内部错误(Error in server,please contect admin!)");
        }
    }
    
    /**
     * Returns a two-element Vector: element 0 is the hex private key and element 1 is the hex
     * ciphertext. These are the privateKey and crypt arguments that decrypt and checkPwd expect.
     */
    public Vector<String> encrypt(String plaintext)
    {
        RSACrypto rsaCrypto;
        try 
        {
            rsaCrypto = new RSACrypto();
        } 
        catch (Exception e) 
        {
            throw new LoginException("服务器内部错误(Error in server,please contect admin!)");
        }
        String privateKey = rsaCrypto.getPrivateKey();
        String crypt = rsaCrypto.encrypt(plaintext);
        if (crypt == null)
        {
            throw new LoginException("服务器内部错误(Error in server,please contect admin!)");
        }
        Vector<String> values = new Vector<String>();
        values.add(privateKey);
        values.add(crypt);
        return values;
    }
    
    /**
     * Uses exact, case-sensitive equals, so a null plaintext from a bad hex string or a wrong key
     * yields false rather than an exception.
     */
    public boolean checkPwd(String crypt, String privateKey,String pwd) throws Exception
    {
        RSACrypto rsaCrypto = new RSACrypto();
        String plain = rsaCrypto.decrypt(crypt, privateKey);
        return plain != null && plain.equals(pwd);
    }
    
    /**
     * Each instance owns one key pair for its whole life. Keys and ciphertexts cross the API as
     * uppercase hex, two characters per byte.
     */
    class RSACrypto
    {
        private PublicKey publicKey;
        private PrivateKey privateKey;
        private final String algorithm = "RSA";
        
        public RSACrypto()
        throws Exception
        {
            generateKeys();
        }
        
        private void generateKeys()
        throws Exception
        {
            KeyPairGenerator kpgen = KeyPairGenerator.getInstance(algorithm);
            // A 2048-bit key gives 256-byte ciphertexts, so encrypt returns 512 hex characters.
            // Input too long for the cipher's padding makes doFinal throw, and encrypt then
            // returns null.
            kpgen.initialize(2048, new SecureRandom());
            KeyPair kp = kpgen.generateKeyPair();
            publicKey = kp.getPublic();
            privateKey = kp.getPrivate();
        }
        
        public String getPublicKey()
        {
            String strPub = null;
            try 
            {
                strPub = toHex(serialize(publicKey));
            } 
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return strPub;
        }
        
        public String getPrivateKey()
        {
            String strPri = null;
            try 
            {
                strPri = toHex(serialize(privateKey));
            } 
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return strPri;
        }
        
        private byte[] rsaEncrypt(String data, PublicKey theKey)
        throws Exception
        {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, theKey);
            // getBytes and the new String in decrypt both use the platform default charset, so a
            // round trip relies on both ends using the same one.
            return cipher.doFinal(data.getBytes());
        }
        
        public final String encrypt(String data)
        {
            try
            {
                return toHex(rsaEncrypt(data, publicKey));
            } 
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
        
        /**
         * Same as the string-key overload, but takes an already built Key instead of hex text.
         */
        public final String decrypt(String raw, Key theKey)
        {
            try
            {
                return new String(rsaDecrypt(fromHex(raw.getBytes()), theKey));
            } 
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
        
        public final String decrypt(String raw, String theKey)
        {
            try
            {
                // theKey must be the hex of a Java-serialized PrivateKey, as getPrivateKey
                // produces. Any failure, from bad hex through a wrong key, prints the stack trace
                // and yields null.
                PrivateKey pvKey = (PrivateKey) deserialize(fromHex(theKey.getBytes()));
                return new String(rsaDecrypt(fromHex(raw.getBytes()), pvKey));
            } 
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
        
        
        private byte[] rsaDecrypt(byte[] data, Key theKey)
        throws Exception
        {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, theKey);
            return cipher.doFinal(data);
        }
        
        /**
         * Masking with 0xFF turns a signed byte into 0 to 255 before formatting. For example, byte
         * -1 gives "ff" and byte 10 gives "a", padded to "0a", so the result is "FF0A".
         */
        private String toHex(byte[] bytes)
        {
            String strSum = "";
            String tempStr = "";
            for (int n = 0; n < bytes.length; n++)
            {
                tempStr = Integer.toHexString(bytes[n] & 0xFF);
                if (tempStr.length() == 1)
                {
                    strSum = strSum + "0" + tempStr;
                }
                else
                {
                    strSum = strSum + tempStr;
                }
            }
            return strSum.toUpperCase();
        }
        
        /**
         * Reads the ASCII bytes of a hex string two characters at a time, and odd lengths are
         * rejected. "FF0A" gives 255, stored as byte -1, then 10. parseInt accepts either letter
         * case.
         */
        private byte[] fromHex(byte[] bytes)
        {
            if (bytes.length % 2 != 0)
            {
                throw new IllegalArgumentException("not 2");
            }
            byte[] b2 = new byte[bytes.length / 2];
            for (int n = 0; n < bytes.length; n += 2)
            {
                String tempStr = new String(bytes, n, 2);
                b2[n / 2] = (byte) Integer.parseInt(tempStr, 16);
            }
            return b2;
        }
        
        /**
         * Returns null for null or empty input instead of reading a stream header.
         */
        private Object deserialize(byte[] data)
        throws Exception
        {
            if (data == null || data.length == 0)
            {
                return null;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        }
        
        /**
         * A null object serializes to null, which makes toHex throw. getPublicKey and
         * getPrivateKey then return null.
         */
        private byte[] serialize(Serializable s)
        throws Exception
        {
            if (s == null)
            {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(s);
            return baos.toByteArray();
        }
    }//end class
}
