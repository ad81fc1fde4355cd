/*
 * Stages of a download: waiting, in progress, failed, or complete.
 */
package app.enums;

public enum DownloadState {
  WAITING, DOWNLOADING, FAILED, COMPLETE
}
