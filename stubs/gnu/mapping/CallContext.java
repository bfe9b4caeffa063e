package gnu.mapping;

/** Stand-in for Kawa's CallContext: the procedure matched, how many values it stored, and those values. */
public class CallContext {
  public Object proc;
  public int pc;
  public Object value1, value2, value3, value4;
}
