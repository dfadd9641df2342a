/*
 * A tree node that resolves path expressions one token at a time. Children are linked through
 * firstChild and nextSibling, a second chain is linked through secondaryChildren and
 * nextSecondary, and parent points upward. resolve takes one token from a StringTokenizer and
 * selects a node by name, by 1-based position, by attribute value or from the secondary chain. It
 * then recurses with the remaining tokens. Prefixed names are rewritten through findAlias, which
 * searches this node's aliases and then its ancestors'. All name tests go through matchesName,
 * which ignores case.
 */
package crypto;

import java.util.StringTokenizer;
import java.util.Vector;

public class XmlNode extends AbstractCodec
{
    public XmlNode firstChild;

    /**
     * Upper bound for numeric predicates in resolve. It counts all children, whatever their names.
     */
    public int childCount;

    public XmlNode secondaryChildren;

    public XmlNode nextSibling;

    public XmlNode nextSecondary;

    public int position;

    /**
     * Index of the children for numeric predicates with an empty name. It is built on first use
     * and reused afterwards.
     */
    public Vector childCache;

    public Vector aliases;

    public Vector attributes;

    /**
     * quaternary gives the path step in getPath, and primary, tertiary and quaternary are the
     * names that matchesName accepts.
     */
    public ParsedToken info;

    public String pendingPath;

    public XmlNode parent;

    public int depth;

    public XmlNode()
    {
        aliases = new Vector();
        attributes = new Vector();
        info = new ParsedToken();
        pendingPath = "";
    }

    public String getPath()
    {
        // Recurses to the root, so a root named a with a child named b gives "/a/b" for the child.
        XmlNode p = parent;

        return (p != null ? p.getPath() : "") + "/" + info.quaternary;
    }

    /**
     * Resolves one path step per token. When createOnly is set, the first step
     * is tested against this node itself instead of its children.
     */
    public XmlNode resolve(StringTokenizer tokens, boolean createOnly)
    {
        XmlNode current = this;
        XmlNode result = this;
        String name = tokens.nextToken();
        String predicate;
        // The bracket position is found before the "." and ".." checks, but it is used only for
        // ordinary names.
        int idx = name.indexOf("[");

        if (name.equals(".")) {
            result = this;
        } else if (name.equals("..")) {
            // At the root parent is null, so outside createOnly mode the walk ends with null.
            result = parent;
        } else {
            if (idx > -1) {
                // Takes the text between the first '[' and the next ']'. For example, "item[2]"
                // gives name "item" and predicate "2".
                predicate = name.substring(idx + 1, name.indexOf("]", idx)).trim();
                name = name.substring(0, idx).trim();
            } else
                predicate = "";

            int idy = name.indexOf(":");

            // A prefix before ':' is replaced by the alias value found by findAlias, joined with
            // one '/'. For example, with the alias value "ns", "p:item" becomes "ns/item", which
            // matchesName compares against tertiary + "/" + primary. An unknown prefix ends the
            // walk with null.
            if (idy != -1) {
                String al = findAlias(name.substring(0, idy).trim());

                if (al.length() == 0)
                    return null;
                else
                    name = (!al.endsWith("/") ? al + "/" : al) + name.substring(idy + 1).trim();
            }

            // In createOnly mode the step tests this node's own name instead of a child's.
            if (createOnly && name.length() > 0 && !matchesName(name))
                return null;

            // From here, a step that finds nothing leaves result null.
            result = null;

            // A predicate takes effect only when there are children or in createOnly mode. With no
            // children outside createOnly mode, the plain name scan below finds nothing.
            if (predicate.length() > 0 && (firstChild != null || createOnly)) {
                int nth;

                if (isDigits(predicate)) {
                    nth = parseNumber(predicate);

                    // The range check against childCount applies even when a name filters the
                    // children, so "item[3]" needs at least three children of any name.
                    if (firstChild != null || !createOnly) {
                        if (nth < 1 || nth > childCount)
                            return null;

                        if (!createOnly) {
                            if (name.length() == 0) {
                                if (childCache == null) {
                                    childCache = new Vector(childCount);

                                    for (result = firstChild; result != null; result = result.nextSibling)
                                        childCache.add(result);
                                }

                                result = (XmlNode) childCache.get(nth - 1);
                            } else {
                                result = firstChild;

                                // Counts down matching children. With children a, b, a, "a[2]"
                                // starts with nth 2, reaches 1 at the first a and 0 at the third
                                // child, which is returned. Too few matches leave result null.
                                for (; result != null; result = result.nextSibling) {
                                    if (result.matchesName(name)) {
                                        --nth;
                                    }

                                    if (nth == 0)
                                        break;
                                }
                            }
                        } else if (nth != 1)
                            return null;
                    } else if (nth != 1)
                        return null;
                } else if (predicate.startsWith("@")) {
                    int assign = predicate.indexOf("=", 1);
                    String value;
                    String attName;

                    // An '=' right after '@' leaves the name empty, so that case falls to the
                    // branch without a value.
                    if (assign > 1) {
                        attName = predicate.substring(1, assign).trim();

                        int vstart = assign + 1;
                        int vend = predicate.length() - 1;
                        char delim = predicate.charAt(vend);

                        // Quote characters that match the last character are stripped from both
                        // ends. For example, @id='7' gives attName "id" and value "7".
                        if (delim == '\"' || delim == '\'') {
                            for (; vstart < vend && predicate.charAt(vstart) == delim; ++vstart)
                                ;
                        }

                        delim = predicate.charAt(vend);

                        if (delim == '\"' || delim == '\'') {
                            for (; vend >= vstart && predicate.charAt(vend) == delim; --vend)
                                ;
                        }

                        value = predicate.substring(vstart, vend + 1).trim();
                    } else {
                        // Without '=', only an attribute whose value is the empty string matches.
                        attName = predicate.substring(1).trim();

                        value = "";
                    }

                    if (!createOnly) {
                        result = firstChild;

                        while (result != null) {
                            // Selects the first child that matches both the name and the
                            // attribute. In createOnly mode this node itself must carry the
                            // attribute instead.
                            if (result.matchesName(name) && result.hasAttribute(attName, value)) {
                                break;
                            }

                            result = result.nextSibling;
                        }
                    } else if (!hasAttribute(attName, value))
                        return null;
                } else if (predicate.startsWith(StringDecoder.decode("dhy\u007f$$", 0, 6, 14))) {
                    int sub = predicate.indexOf("-");

                    // An optional "-N" suffix selects the Nth matching secondary node, counting
                    // from 0, and with no '-' the first match is taken. A non-digit suffix ends
                    // the walk with null.
                    if (sub > -1) {
                        String subString = predicate.substring(sub + 1).trim();

                        if (!isDigits(subString))
                            return null;

                        nth = parseNumber(subString);
                    } else
                        nth = 0;

                    result = secondaryChildren;

                    while (result != null) {
                        if (result.matchesName(name)) {
                            if (nth == 0)
                                break;

                            --nth;
                        }

                        result = result.nextSecondary;
                    }
                } else
                    return null;
            } else if (!createOnly) {
                // With no predicate, the first child whose name matches is taken.
                result = firstChild;

                while (result != null) {
                    if (result.matchesName(name))
                        break;

                    result = result.nextSibling;
                }
            }
        }

        // In createOnly mode the step only filters, so current stays this and the next token is
        // resolved from this node. Otherwise the walk moves to result.
        if (!createOnly)
            current = result;

        // Every later token is resolved with createOnly false, and a null node stops the
        // recursion.
        return tokens.hasMoreTokens() && current != null ? current.resolve(tokens, false) : current;
    }

    public XmlNode(XmlNode parent, ParsedToken info, Vector attributes, Vector aliases, int position, int nest)
    {
        this.parent = parent;
        this.info = info;
        this.attributes = attributes;
        this.aliases = aliases;
        this.position = position;
        this.depth = nest;
        this.pendingPath = "";
    }

    public boolean matchesName(String name)
    {
        boolean matches = true;

        // An empty name or "*" matches any node.
        if (name.length() == 0 || name.equals("*")) {
        } else {
            ParsedToken p = info;

            if (!p.quaternary.equalsIgnoreCase(name) && !p.primary.equalsIgnoreCase(name)) {
                String str = p.primary;

                // A '/' is inserted only when tertiary is non-empty and does not already end with
                // one, so tertiary "ns" and primary "item" give "ns/item".
                if (p.tertiary.length() > 0 && !p.tertiary.endsWith("/"))
                    str = "/" + str;

                matches = name.equalsIgnoreCase(p.tertiary + str);
            }
        }

        return matches;
    }

    /**
     * An empty string counts as all digits, and parseNumber then returns 0 for it.
     */
    public static boolean isDigits(String str)
    {
        for (int i = 0; i < str.length(); ++i) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }

        return true;
    }

    public boolean hasAttribute(String name, String value)
    {
        String nsPrefix = "";
        int delim = name.indexOf(":");

        // With a prefix such as "p:id", only attributes whose prefix is "p" are checked. Without
        // one, any prefix matches. Names and values are compared case-sensitively.
        if (delim >= 0) {
            nsPrefix = name.substring(0, delim);

            name = name.substring(delim + 1);
        }

        for (int i = 0; i < attributes.size(); ++i) {
            XmlAttribute attribute = (XmlAttribute) attributes.elementAt(i);

            if (nsPrefix.length() > 0 && !attribute.prefix.equals(nsPrefix))
                continue;

            if (attribute.name.equals(name) && attribute.value.equals(value))
                return true;
        }

        return false;
    }

    /**
     * Position 0 is the first child. A position past the end gives null, and a negative position
     * gives firstChild.
     */
    public XmlNode childAt(int pos)
    {
        XmlNode child = firstChild;

        for (int i = pos; i > 0 && child != null; --i) {
            child = child.nextSibling;
        }

        return child;
    }

    /**
     * Accumulates decimal digits with no sign handling and ordinary int overflow. For example,
     * "12" gives 1*10+2 = 12.
     */
    public static int parseNumber(String str)
    {
        int num = 0;

        for (int i = 0; i < str.length(); ++i)
            num = num * 10 + (str.charAt(i) - 48);

        return num;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * The nearest declaration wins, because this node's aliases are searched before its
     * ancestors'. A match on either the prefix or the value returns the value, and no match
     * anywhere returns "", which resolve treats as failure.
     */
    public String findAlias(String str)
    {
        for (int i = 0; i < aliases.size(); ++i) {
            NamedValue nv = (NamedValue) aliases.get(i);

            if (nv.prefix.equals(str) || nv.value.equals(str))
                return nv.value;
        }

        XmlNode p = parent;

        return p != null ? p.findAlias(str) : "";
    }
}
