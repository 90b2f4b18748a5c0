/*
 * Runs real shell commands through SystemCmdUtil, so it needs a Unix-like system with touch, true,
 * ls and head on the path.
 */
package com.ibm.websphere.edge.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class SystemCmdUtilTest {

    @Test
    public void mainRunsTheGivenCommand() {
        File marker = new File(CPEnvironmentHelper.getTmpDirectory(), "SystemCmdUtilTest.marker");
        // Deleted first, so the check below can only see a file made by this run.
        marker.delete();

        SystemCmdUtil.main(new String[] { "touch " + marker });
        // delete returns true only if the file existed, so this both checks and cleans up.
        assertTrue(marker.delete());
    }

    @Test
    public void executeCommandFailsOnErrorOutputAndWhenTheCommandCannotStart() {
        assertTrue(SystemCmdUtil.executeCommand("true"));
        // ls writes to stderr for a missing directory, and that output alone makes the call fail.
        assertFalse(SystemCmdUtil.executeCommand("ls /no/such/directory"));
        assertFalse(SystemCmdUtil.executeCommand("no-such-command"));
    }

    /**
     * A million bytes on stdout would fill the pipe if it were not read while the command runs;
     * the timeout turns such a hang into a failure.
     */
    @Test(timeout = 30000)
    public void executeCommandReturnsWhenTheCommandWritesALotToStdout() {
        assertTrue(SystemCmdUtil.executeCommand("head -c 1000000 /dev/zero"));
    }
}
