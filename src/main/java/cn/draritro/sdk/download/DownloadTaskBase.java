/*
 * Empty abstract type with no members or behavior to inherit.
 */
package cn.draritro.sdk.download;

public abstract class DownloadTaskBase {
}
