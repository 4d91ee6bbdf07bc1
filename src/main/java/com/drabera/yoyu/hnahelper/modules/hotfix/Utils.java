package com.drabera.yoyu.hnahelper.modules.hotfix;

import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class Utils {

    private static boolean disabledFlag = false;

    public static boolean isDisabledFlag() {
        return disabledFlag;
    }

    public static boolean isDisabledByDefault() {
        return false;
    }

    /**
     * Checks run in this order and the first failure decides the returned code; 0 only when all
     * pass.
     */
    public static int checkPrerequisites(long freeSpaceRequired, int apiLevel) {
        if (isDisabledByDefault()) {
            return -5;
        } else if (apiLevel < 0x2d) {
            return -7;
        } else if (!hasEnoughFreeSpace(freeSpaceRequired)) {
            return -6;
        }
        return 0;
    }

    /**
     * Checks whether the data partition has more free space than the given size.
     */
    @Deprecated
    public static boolean hasEnoughFreeSpace(long fileSize) {
        long sdcardSize = 0;
        long saveRomSize = 0;
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            // The long cast comes before the multiply so the block product cannot overflow int.
            // For example, 1000 free blocks × 4096 bytes gives 4,096,000.
            sdcardSize = (long) fs.getAvailableBlocks() * fs.getBlockSize();
            saveRomSize = (long) fs.getBlockCount() * fs.getBlockSize();
        } catch (Exception e) {

        }
        boolean haveEnoughSpace = false;

        // A zero total size is treated as unreadable and yields false.
        if (saveRomSize != 0) {
            if (sdcardSize > fileSize) {
                haveEnoughSpace = true;
            }
        }

        return haveEnoughSpace;
    }

    /**
     * Format the string with the stacktrace details.
     *
     * @return The stacktrace string. Will never be null, but may be empty;
     */
    public static String getStackTraceString(Throwable t) {
        ByteArrayOutputStream sw = new ByteArrayOutputStream();
        PrintStream pw = new PrintStream(sw);

        try {
            while (t.getCause() != null) {
                t = t.getCause();
            }
            t.printStackTrace(pw);
            return truncateAtNonAscii(sw.toString());
        } finally {
            try {
                sw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Truncates the string at the first non-ASCII character.
     * @return Copy of parameter truncated at first suspect character; null if parameter is null
     */
    private static String truncateAtNonAscii(String candidate) {
        // Example: "abcé" returns "abc". Works on a copy of the chars, so candidate itself is
        // never changed.
        if (null == candidate) {
            return null;
        }
        char[] chars = candidate.toCharArray();
        if (null == chars) {
            return null;
        }
        int i = 0;
        boolean badDataFound = false;
        for (i = 0; i < chars.length; i++) {
            if (chars[i] > 127) {
                chars[i] = 0;
                badDataFound = true;
                break;
            }
        }
        if (badDataFound) {
            return new String(chars, 0, i);
        }
        return candidate;
    }

}
