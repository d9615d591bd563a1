/*
 * Empty package-private class with no fields or methods.
 */
package cn.draritro.sdk.download;

class EmptyMarker {
}
