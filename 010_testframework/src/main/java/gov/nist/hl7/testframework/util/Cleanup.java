package gov.nist.hl7.testframework.util;

import gov.nist.hl7.testframework.support.Registry;

import java.util.ArrayList;

/**
 * Cleanup class for shutting down
 * log and outputting final message
 * 
 */
class Cleanup extends Thread {
  /**
   * Executes upon shutdown and logs a final message indicating
   * state of test system upon shutdown. Finally closes
   * log files.
   */
  public void run() {
    // Runs as a shutdown hook, so it logs the control IDs of sent messages that never got
    // acknowledged before the encoders close.
    if (!Registry.isEmptySentMCIDs()) {
      LoggerTF.log("Unacknowledged messages outstanding.");
      ArrayList mcids = Registry.getSentMCIDs();
      for (int i = 0; i < mcids.size(); i++) {
        String id = (String) mcids.get(i);
        LoggerTF.log("Unacknowledged message control ID = " + id);
      }
    } else {
      LoggerTF.log("No outstanding unacknowledged messages");
    }
    // The encoders are closed after the final log calls, because those calls must still be able to
    // write.
    if (LoggerTF.encoderFile != null)
      LoggerTF.encoderFile.close();
    if (LoggerTF.encoderConsole != null)
      LoggerTF.encoderConsole.close();
  }
}
