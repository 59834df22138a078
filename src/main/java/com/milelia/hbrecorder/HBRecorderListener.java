/*
 * Callbacks for recorder start, completion and errors, plus two navigation requests.
 */
package com.milelia.hbrecorder;

public interface HBRecorderListener {
  void backtohome();
  void backtomyrecording();
  void HBRecorderOnStart();
  void HBRecorderOnComplete();
  void HBRecorderOnError(int errorCode, String reason);
}
