/*
 * Parses the nine-patch chunk bytes carried by a decoded bitmap into stretch division arrays,
 * region colors and content padding. parse reads a header of single-byte counts and ints, then
 * fills the x divisions, y divisions and colors in that order.
 */
package cn.draritro.sdk.util;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class NinePatchChunk {
	public int[] xDivs;
	public int[] yDivs;
	public int[] colors;
	
	public Rect padding = new Rect();
	
	NinePatchChunk() {
		
	}
	
	public static NinePatchChunk parse(byte[] chunk) {
		// Ints are read in the device's native byte order.
		ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        byte wasDiv = buffer.get();
        // A zero first byte yields null instead of a chunk.
        if (wasDiv == 0) {
            return null;
        }
        NinePatchChunk nPchunk = new NinePatchChunk();
        // The three counts are single signed bytes read in sequence: x divisions, y divisions,
        // colors.
        int divX = buffer.get();
        int divY = buffer.get();
        int color = buffer.get();

        nPchunk.xDivs = new int[divX];
        nPchunk.yDivs = new int[divY];
        nPchunk.colors = new int[color];

        // Only the division counts are validated; the color count is not.
        checkSize(nPchunk.xDivs.length);
        checkSize(nPchunk.yDivs.length);

        // Two ints are skipped before the padding; their values are not kept.
        buffer.getInt();
        buffer.getInt();

        nPchunk.padding.left     = buffer.getInt();
        nPchunk.padding.right    = buffer.getInt();
        nPchunk.padding.top      = buffer.getInt();
        nPchunk.padding.bottom   = buffer.getInt();

        // One more int is skipped before the arrays begin.
        buffer.getInt();

        readInts(nPchunk.xDivs, buffer);
        readInts(nPchunk.yDivs, buffer);
        readInts(nPchunk.colors, buffer);
		return nPchunk;
	}
	
	private static void checkSize(int len) {
        // Counts must be nonzero and even, so a count of 3 or 0 throws.
        if(len == 0 || ( len & 0x01) != 0){
            throw new RuntimeException("invalid nine-patch: " + len);
        }
    }

    private static void readInts(int[] tab, ByteBuffer buffer){
        for(int i=0, len=tab.length; i<len; i++){
            tab[i] = buffer.getInt();
        }
    }
}
