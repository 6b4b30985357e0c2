// Stand-in for the host IDE's quick-start layout options: no options here.
package oracle.jdeveloper.webapp.quickstart.config;

public class LayoutOptions
{
}
