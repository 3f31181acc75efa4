package gov.nist.hl7.testframework.testAgents;

/**
 * Thread related helper methods.
 */
public class ThreadUtils {

	/**
	 * Fixed when the class is loaded, so age is measured from then rather than from the first
	 * call.
	 */
	private static final long startTime = System.currentTimeMillis();

	/**
	 * Nap causes the calling thread to sleep for at least the specified delay.
	 * The caller will be descheduled until the specified delay elapses or
	 * the thread is interrupted. The actual length of time that the caller is
	 * descheduled is computed by comparing the clock before and after the
	 * sleep.
	 * 
	 * @param napTimeMS
	 *            the minimum delay this method must take.
	 * @return the number of milliseconds slept beyond the requested delay.
	 */
	public static final int nap(int napTimeMS) {
		long napStart = age();
		// Thread sleeping.
		try {
			Thread.sleep(napTimeMS);
		} catch (InterruptedException e) {
			System.err.println("interrupted out of sleep");
		}
		// An interrupt cuts the sleep short, so the result can be negative; a large napTimeMS
		// overflows the int cast.
		return (int) (age() - napStart - napTimeMS);
	}

	/**
	 * Age returns number of milliseconds elapsed since this class was loaded.
	 */
	public static final long age() {
		return System.currentTimeMillis() - startTime;
	}
}
