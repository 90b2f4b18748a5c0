package com.ibm.websphere.edge.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The class invokes system commands using Runtime.getRuntime().exec(command)
 * 
 */

public final class SystemCmdUtil {

    /**
     * Generic routine to execute a system command and reports the result as an error if
     * the command writes anything to STDERR which will be captured by the
     * Process.getErrorStream() method
     * 
     * @param String command, the full command string that is to be executed
     * @return boolean rc of the command, true=success, false=error
     */
    public static boolean executeCommand(String command) {
        boolean rc = true;
        try {
            // The single-string form is split on whitespace, so paths with spaces break into
            // several arguments.
            rc = hasNoErrorOutput(Runtime.getRuntime().exec(command));
        } catch (Exception e) {
            rc = false;
        }

        return rc;
    }

    /**
     * Executes a system command given as the program followed by its arguments, each
     * passed to the program as one argument, and reports the result as an error if the
     * command writes anything to STDERR
     * 
     * @param String[] command, the program and its arguments
     * @return boolean rc of the command, true=success, false=error
     */
    public static boolean executeCommand(String[] command) {
        boolean rc = true;
        try {
            rc = hasNoErrorOutput(Runtime.getRuntime().exec(command));
        } catch (Exception e) {
            rc = false;
        }

        return rc;
    }

    private static boolean hasNoErrorOutput(Process proc) throws IOException, InterruptedException {
        StringBuffer cmdOutput = new StringBuffer();
        InputStream err = proc.getErrorStream();
        InputStream out = proc.getInputStream();
        // stdout is read and dropped on its own thread, so a command that fills its stdout pipe
        // does not block.
        new Thread(() -> {
            try (out) {
                out.transferTo(OutputStream.nullOutputStream());
            } catch (IOException e) {
                // the command's stdout is not used
            }
        }).start();
        proc.getOutputStream().close();
        int b;
        // Reads stderr until the stream closes, one byte at a time as a char.
        while ((b = err.read()) != -1) {
            cmdOutput.append((char) b);
        }
        err.close();
        proc.waitFor();
        // Any stderr output counts as failure, even if the exit code is zero.
        return cmdOutput.length() == 0;
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.out.println("Usage: " + SystemCmdUtil.class.getName() + "<command to execute>");
            System.exit(1);
        }
        boolean execResult = SystemCmdUtil.executeCommand(args[0]);
        System.out.println("RC=" + execResult);
    }

}
