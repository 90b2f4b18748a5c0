package com.ibm.websphere.edge.util;

import java.io.File;

/**
 * The class invokes htadm command with appropriate parameters
 */

public final class CPHtadmUtil {

    /* Path to webadmin password file */
    private static final String PASSWD_FILE = CPEnvironmentHelper.getRootDirectory() + File.separator + "server_root"
                    + File.separatorChar + "protect" + File.separatorChar + "webadmin.passwd";

    /* htadm executable */
    private static String HTADM_CMD;
    static {
        // Windows uses bin\htadm.exe and other systems use sbin/htadm, both under the root
        // directory.
        if (CPEnvironmentHelper.getPlatform() == PlatformType.WINDOWS) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(CPEnvironmentHelper.getRootDirectory()).append(File.separatorChar);
            buffer.append("bin").append(File.separatorChar);
            buffer.append("htadm.exe");
            HTADM_CMD = buffer.toString();
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append(CPEnvironmentHelper.getRootDirectory()).append(File.separatorChar);
            buffer.append("sbin").append(File.separatorChar);
            buffer.append("htadm");
            HTADM_CMD = buffer.toString();
        }
    }

    /**
     * Create a new webadmin user using the htadm executable. If the executable fails
     * possible root causes are a permissions problem or the webadmin password file does NOT
     * exist
     * 
     * @param String user name
     * @param String password
     * @param String real name
     * @return boolean success/failure
     */
    public static boolean createUser(String userName, String password, String realName) {

        // The array form hands each value to htadm as a single argument, so spaces in them do not
        // split it. String.valueOf turns a null real name into the text "null".
        String[] command = new String[] { HTADM_CMD, "-adduser", PASSWD_FILE, String.valueOf(userName), String.valueOf(password),
                        String.valueOf(realName) };

        // Success means only that htadm wrote nothing to stderr; its exit code is not checked.
        return SystemCmdUtil.executeCommand(command);

    }

    public static void main(String[] args) {
        // Two arguments are enough; the real name is optional even though the usage text lists it.
        if (args.length < 2) {
            System.err.println("Usage: " + CPHtadmUtil.class.getName() + " user password realname");
            System.exit(1);
        }

        boolean htadmResult;

        if (args.length >= 3) {
            htadmResult = CPHtadmUtil.createUser(args[0], args[1], args[2]);
        } else {
            htadmResult = CPHtadmUtil.createUser(args[0], args[1], null);
        }

        System.out.println("createUser(), rc=" + htadmResult);
    }

}
