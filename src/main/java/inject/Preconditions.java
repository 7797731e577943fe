package inject;

public final class Preconditions {

  // Ensure that instance is set, throwing an exception otherwise.
  public static <T> void checkSet(T instance, Class<T> clazz) {
    if (instance == null) {
      // For a class with no canonical name, the message reads "null must be set".
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }


  // Throws a NullPointerException when instance is null.
  public static <T> T requireInstance(T instance){
    // Dereferencing null throws NullPointerException, and that is the whole check. A non-null
    // instance is returned unchanged.
    instance.getClass();
    return instance;
  }

  public static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }

  // Checks the value a @Provides method returned.
  public static <T> T checkNotNullFromProvides(T reference) {
    return checkNonNullProvision(reference);
  }

  public static <T extends Object> T checkNonNullProvision(T instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
