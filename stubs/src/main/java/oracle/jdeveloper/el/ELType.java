// Stand-in for the host IDE's kinds of EL expression: JSF deferred (#{}) and JSP immediate (${}).
package oracle.jdeveloper.el;

public enum ELType
{
  JSF,
  JSP
}
