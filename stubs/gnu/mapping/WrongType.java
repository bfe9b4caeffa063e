package gnu.mapping;

/** Stand-in for Kawa's WrongType: an argument of the wrong type, with the procedure and its 1-based position. */
public class WrongType extends RuntimeException {
  public WrongType (ClassCastException cause, String procedure, int position, Object value)
  {
    super("argument " + position + " of " + procedure + " has the wrong type: " + value, cause);
  }
}
