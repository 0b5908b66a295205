/*
 * Carries a codec string tagged with a kind; parseCodec reads profile and level bits from a
 * BitReader and builds a kind-3 codec string, or returns null for unsupported profiles.
 */
package model;

import format.Formatter;

import media.BitReader;

import outline.Strings;

public final class CodecInfo
{
	public final int kind;

	public String codec;

	public CodecInfo()
	{
		super();
		this.kind = 0;
	}

	public CodecInfo(java.lang.String name, int kind, byte marker)
	{
		super();
		this.kind = kind;
		codec = name;
	}

	// The int argument only selects this constructor; the kind is always 2.
	public CodecInfo(String name, int ignored)
	{
		super();
		this.kind = 2;
		codec = name;
	}

	public static CodecInfo parseCodec(BitReader bitReader)
	{
		bitReader.skipBytes(2);
		int profileNumber = bitReader.readUnsignedByte();
		int profile = profileNumber >> 1;
		int levelNumber = bitReader.readUnsignedByte();
		// Profile is the top seven bits of the first byte; level takes five bits from the second
		// byte's top and the first byte's low bit as bit 5, so bytes 0x10 and 0x30 give profile 8,
		// level 6, hence dvhe.08.06.
		int level = (levelNumber >> 3 & 0x1F) | ((profileNumber & 1) << 5);
		String videoCodec = null;
		switch (profile) {
			case 4: // fall-through
			case 5: // fall-through
			case 7: // fall-through
			case 8:
				videoCodec = "dvhe";
				break;

			case 9:
				videoCodec = "dvav";
				break;

			case 10:
				videoCodec = "dav1";
				break;

			default:
				return null;
		}

		String codecString = Strings.builder(videoCodec).append(profile < 10 ? ".0" : ".").append(profile)
			.append(level < 10 ? ".0" : ".").append(level).toString();
		return new CodecInfo(codecString, 3, (byte) 0);
	}

	@Override
	public String toString()
	{
		switch (this.kind) {
			case 1:
				return Formatter.append(new StringBuilder("<"), codec, '>');
			default:
				return super.toString();
		}
	}
}
