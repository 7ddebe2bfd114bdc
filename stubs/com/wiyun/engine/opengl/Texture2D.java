/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): a texture read from the app's
 * assets through the resource decoder. Nothing is uploaded; its width and height are read from
 * the PNG or JPEG header. A missing asset is an error, as on a phone.
 */
package com.wiyun.engine.opengl;

import android.content.Context;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.utils.ResourceDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture2D extends BaseWYObject {
	private final String path;
	private final int width, height;

	protected Texture2D(String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
		TextureManager.getInstance().add(this);
	}

	public static Texture2D make(String path) {
		byte[] data = read(path);
		int[] size = size(data);
		if (size == null)
			throw new IllegalArgumentException("not a PNG or JPEG image: " + path);
		return new Texture2D(path, size[0], size[1]);
	}

	private static byte[] read(String path) {
		Context c = Director.getInstance().getContext();
		if (c == null)
			throw new IllegalStateException("no context attached to the Director");
		try (InputStream in = c.getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			byte[] data = out.toByteArray();
			ResourceDecoder d = Director.getResourceDecoder();
			return d == null ? data : d.decode(data);
		} catch (IOException e) {
			throw new IllegalArgumentException("missing asset: " + path, e);
		}
	}

	/** Width and height from a PNG IHDR or a JPEG start-of-frame, or null. */
	static int[] size(byte[] d) {
		if (d.length > 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G')
			return new int[] { be32(d, 16), be32(d, 20) };
		if (d.length > 4 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
			int i = 2;
			while (i + 9 < d.length && (d[i] & 0xff) == 0xff) {
				int marker = d[i + 1] & 0xff, len = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
				if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc)
					return new int[] { ((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff),
							((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff) };
				i += 2 + len;
			}
		}
		return null;
	}

	private static int be32(byte[] d, int o) {
		return ((d[o] & 0xff) << 24) | ((d[o + 1] & 0xff) << 16) | ((d[o + 2] & 0xff) << 8) | (d[o + 3] & 0xff);
	}

	/** There is no GL upload: the size is known from the image header. */
	public void loadTexture() {
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public Texture2D autoRelease() {
		return this;
	}
}
