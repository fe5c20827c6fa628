/*
 * Supplies the database password to Druid from the connection properties. The password is
 * decrypted with RSA when it has the form ciphertext-privatekey; otherwise it is used as plain
 * text. setProperties reads the password property and hands it to decrypt, which splits it and
 * calls the inner RSACrypto helper. That helper turns hex strings back into bytes, deserializes
 * the private key and runs the RSA cipher. Every failure along this path ends with the plain-text
 * value being set.
 */
package com.fenridex.dao;

import com.alibaba.druid.util.DruidPasswordCallback;
import com.fenridex.util.StrUtils;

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
import java.util.Properties;

import javax.crypto.Cipher;

import org.springframework.stereotype.Component;

/**
 * 
 * 用于密码加解密的回调
 * 
 */
@Component("dbPasswordCallback")
public class DBPasswordCallback extends DruidPasswordCallback {

    @Override
    public void setProperties(Properties properties) {
        // The parent stores the properties first, so getProperties returns them even without a
        // password. When StrUtils.isNull reports the password, the callback's password is left
        // unset.
        super.setProperties(properties);

        String passStr = properties.getProperty("password");

        // 密码是否为空
        if (!StrUtils.isNull(passStr)) {
            try {
                // 尝试使用RSA解密
                this.setPassword(decrypt(passStr).toCharArray());
            } catch (Exception ex) {
                // 失败认定为没有加密，直接明文进行设置
                this.setPassword(passStr.toCharArray());
            }
        }
    }

    private String decrypt(String passStr) {
        String result = "";

        try {
            RSACrypto rsa = new RSACrypto(); // 加密工具

            // 格式：密文-私钥
            String[] temp = passStr.split("-");

            result = rsa.decrypt(temp[0], temp[1]);
        } catch (Exception ex) {
            result = passStr;
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Each instance makes a fresh 512-bit key pair in its constructor. encrypt and the key getters
     * use that pair, while both decrypt overloads use only the key passed in.
     */
    private class RSACrypto {
        private final String algorithm = "RSA"; // 密钥算法

        private PublicKey publicKey;
        private PrivateKey privateKey;

        private void generateKeyPair() throws Exception {
            KeyPairGenerator kf = KeyPairGenerator.getInstance(algorithm);
            kf.initialize(512, new SecureRandom());
            KeyPair kp = kf.generateKeyPair();

            publicKey = kp.getPublic();
            privateKey = kp.getPrivate();
        }

        public RSACrypto() throws Exception {
            // 生成密钥对
            generateKeyPair();
        }

        /**
         * 获取公钥
         * 
         * @return String
         */
        public String getPublicKey() {
            String publicKeyStr = null;

            try {
                publicKeyStr = toHex(serialize(publicKey));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return publicKeyStr;
        }

        /**
         * 获取私钥
         * 
         * @return String
         */
        public String getPrivateKey() {
            String privateKeyStr = null;

            try {
                privateKeyStr = toHex(serialize(privateKey));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return privateKeyStr;
        }

        /**
         * 公钥加密
         * 
         * @param str
         * @param pubKey
         * @return byte[]
         * @throws Exception
         */
        private byte[] encryptBytes(String str, PublicKey pubKey) throws Exception {
            // 对数据进行加密
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // str.getBytes() uses the platform default charset, and decrypt rebuilds the string
            // with the same default, so both sides must share it.
            return cipher.doFinal(str.getBytes());
        }

        /**
         * 公钥加密
         * 
         * @param str
         * @return String
         */
        public final String encrypt(String str) {
            String encryStr = null;

            try {
                encryStr = toHex(encryptBytes(str, publicKey));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return encryStr;
        }

        /**
         * Failures are printed and give null instead of an exception.
         */
        public final String decrypt(String str, Key privKey) {
            String decryStr = null;

            try {
                decryStr = new String(decryptBytes(fromHex(str.getBytes()), privKey));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return decryStr;
        }

        /**
         * 使用提供的私钥进行解密
         * 
         * @param str
         * @param privKey
         * @return String
         */
        public final String decrypt(String str, String privKey) {
            String decryStr = null;

            try {
                // The key string is the hex of a Java-serialized PrivateKey, the same form
                // getPrivateKey produces. An empty string deserializes to null, which makes cipher
                // init fail and the method return null.
                Key prvKey = (PrivateKey) deserialize(fromHex(privKey.getBytes()));

                decryStr = new String(decryptBytes(fromHex(str.getBytes()), prvKey));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return decryStr;
        }

        /**
         * 私钥解密
         * 
         * @param estr
         * @param prvKey
         * @return byte[]
         * @throws Exception
         */
        private byte[] decryptBytes(byte[] estr, Key prvKey) throws Exception {
            // 对数据进行解密
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, prvKey);
            return cipher.doFinal(estr);
        }

        private String toHex(byte b[]) {
            String result = "";
            String hex = "";

            for (int i = 0; i < b.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255, and single digits get a
                // leading zero: byte -1 gives ff and byte 10 gives 0a. The result is then
                // upper-cased.
                hex = Integer.toHexString(b[i] & 0xff);

                if (hex.length() == 1) {
                    result = result + "0" + hex;
                } else {
                    result = result + hex;
                }
            }

            return result.toUpperCase();
        }

        private byte[] fromHex(byte[] b) {
            // Two characters are read for each output byte, so an odd length is rejected. For
            // example, the text 0A1F gives bytes 10 and 31.
            if ((b.length % 2) != 0)
                throw new IllegalArgumentException("长度不是偶数");

            byte[] b2 = new byte[b.length / 2];

            for (int n = 0; n < b.length; n += 2) {
                String item = new String(b, n, 2);
                b2[n / 2] = (byte) Integer.parseInt(item, 16);
            }

            return b2;
        }

        private Object deserialize(byte[] bytes) throws Exception {
            // Null or empty input gives null rather than an exception.
            if (bytes == null || bytes.length == 0)
                return null;
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bis);
            return ois.readObject();
        }

        private byte[] serialize(Serializable object) throws Exception {
            if (object == null)
                return null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            return bos.toByteArray();
        }
    }
}
