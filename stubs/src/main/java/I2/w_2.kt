/** Stand-in for Media3's MediaCodecUtil.DecoderQueryException (obfuscated as I2.w_2): the decoder list could not be read. */
package I2

class w_2(cause: Throwable) : Exception(cause)
