package unnamed;

/** The sleep timer kept in the settings as text: end time (epoch ms, -2 = end of the media), duration, mode. */
public final class SleepTimer {
    public long endTime;
    public long duration;
    public String mode = "";

    public SleepTimer(String text) {
        try {
            String[] parts = text.split(";", 3);
            long end = Long.parseLong(parts[0]);
            long length = Long.parseLong(parts[1]);
            mode = parts[2];
            endTime = end;
            duration = length;
        } catch (RuntimeException e) {
            mode = "";
        }
    }

    public static String text(long endTime, long duration, String mode) {
        return endTime + ";" + duration + ";" + mode;
    }

    public static long remaining(long endTime) {
        return endTime - System.currentTimeMillis();
    }
}
