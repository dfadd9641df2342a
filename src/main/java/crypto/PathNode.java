/*
 * Named tree node with doubly linked siblings, a parent link and first and last child links, used
 * to resolve path strings. select and selectNext take one token per step, split it with
 * splitSelector into a name and an optional bracketed selector, pick the matching child, store the
 * chosen index in that child's value and recurse into it while tokens remain. buildPath and
 * buildFullPath walk up through parent to write a node's path from the root down.
 */
package crypto;

import java.util.StringTokenizer;

public class PathNode extends AbstractCodec
{
    /**
     * Sibling links; first and last are this node's children, walked forward from first or
     * backward from last.
     */
    public PathNode next;
    public PathNode previous;
    public String name;
    /**
     * Index this node was last selected by; the build methods write it into paths when name is
     * empty.
     */
    public int value;
    public int matchCount;
    public PathNode parent;
    public PathNode first;
    public PathNode last;
    public int index;
    public int depth;
    public int maxDepth;
    public StringBuffer buffer=new StringBuffer();
    public int count=0;

    public PathNode()
    {
        name="";
        value=0;
        matchCount=0;
    }
        
    public PathNode(PathNode parentNode, String nodeName, int level)
    {
        name=nodeName;
        parent=parentNode;
        depth=level;
        maxDepth=level;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * An empty pattern matches any node; otherwise names compare ignoring case.
     */
    public boolean matches(String pattern)
    {
        if(pattern.length()==0 || pattern.equals(""))
        {
            return(true);
        }
        return(name.equalsIgnoreCase(pattern));
    }

    public String getBuffer()
    {
        return(buffer.toString());
    }

    /**
     * Numeric selectors in this walk count from zero, unlike select, which counts from one unless
     * zeroBased is set.
     */
    public PathNode selectNext(TokenIterator tokens)
    {
        PathNode match=this;
        String token=null;

        if(tokens.tokens!=null && tokens.hasMore())
        {
            token=tokens.tokens.get(tokens.index++);
        }

        if(!token.equals("") && !token.equals(""))
        {
            if(token.equals(""))
            {
                return(null);
            }

            String selector[]={""};
            String nodeName=splitSelector(token,selector);
            int fromEnd=0;
            String indexText=selector[0];

            // Selectors are only honoured when this node has children; otherwise the plain name
            // search below runs.
            if(indexText.length()>0 && first!=null)
            {
                if(isNumeric(indexText))
                {
                    int position=parseNumber(indexText);
                    if(position<0 || position>=count)
                    {
                        return(null);
                    }

                    // Each matching child decrements position and the loop stops once it falls
                    // below zero, so index 1 over children a, b, a with name a picks the second a.
                    for(match=first;
                        match!=null;
                        match=match.next)
                    {
                        if(match.matches(nodeName))
                        {
                            position--;
                        }
                        if(position<0)
                        {
                            break;
                        }
                    }
                    match.value=parseNumber(indexText);
                }
                else if(indexText.startsWith(StringTable.decodeSegment("", 10, 6, 48)))
                {
                    int separator=indexText.indexOf("");

                    if(separator>-1)
                    {
                        String countText=indexText.substring(separator+1).trim();
    
                        if(!isNumeric(countText))
                        {
                            return(null);
                        }
                        fromEnd=parseNumber(countText);
                    }

                    // Backward walk: each matching child uses up one of fromEnd and the one met at
                    // zero is chosen; its value becomes the parent's count minus fromEnd, so count
                    // 5 and fromEnd 2 record 3.
                    match=last;
                    int matchedValue=match.parent.count-fromEnd;
                    for(;
                        match!=null;
                        match=match.previous)
                    {
                        if(match.matches(nodeName))
                        {
                            if(fromEnd==0)
                            {
                                break;
                            }
                            fromEnd--;
                        }
                    }
                    match.value=matchedValue;
                }
                else
                {
                    return(null);
                }
            }
            else
            {
                // No selector: the first child whose name matches is taken, or null when none
                // does.
                for(match=first;
                                        match!=null && !match.matches(nodeName);
                                        match=match.next);
            }
        }

        if(tokens.hasMore() && match!=null)
        {
            return(match.selectNext(tokens));
        }

        return(match);
    }

    /**
     * True for the empty string too, since the loop never runs; parseNumber then gives 0.
     */
    public static boolean isNumeric(String text)
    {
        for(int position=0; position<text.length(); position++)
        {
            if(!Character.isDigit(text.charAt(position)))
            {
                return(false);
            }
        }

        return(true);
    }

    /**
     * Digit by digit as result*10 plus the char minus '0': "042" gives 0, 4, 42; no sign is read
     * and large values wrap.
     */
    public static int parseNumber(String text)
    {
        int result=0;

        for(int position=0; position<text.length(); position++)
        {
            result=result*10+(text.charAt(position)-48);
        }

        return(result);
    }

    public String getName()
    {
        return(name);
    }

    // matchSelf keeps this node when it matches the token itself; zeroBased shifts numeric indexes by one
    public PathNode select(StringTokenizer tokens, boolean matchSelf, boolean zeroBased)
    {
        // matchSelf only affects this first step, since the recursion below always passes false.
        PathNode result=this;
        PathNode match;
        String token=tokens.nextToken();

        if(token.equals(""))
        {
            match=this;
        }
        else if(token.equals(""))
        {
            match=parent;
        }
        else
        {
            String selector[]={""};

            token=splitSelector(token,selector);

            int position=0;
            int fromEnd=0;
            String indexText=selector[0];

            match=null;
            if(indexText.length()>0 && first!=null)
            {
                if(isNumeric(indexText))
                {
                    position=parseNumber(indexText);
                    // With zeroBased, [0] becomes position 1; valid positions are 1 to count
                    // inclusive.
                    if(zeroBased)
                    {
                        position++;
                    }
                    if(position<1 || position>count)
                    {
                        return(null);
                    }

                    // The count-down stops at exactly zero, so index 2 over children a, b, a picks
                    // the second a; the stored value is the index as written, before the zeroBased
                    // shift. With matchSelf only position 1 passes and no child is searched.
                    if(!matchSelf)
                    {
                        for(match=first;
                            match!=null;
                            match=match.next)
                        {
                            if(match.matches(token))
                            {
                                position--;
                            }
                            if(position==0)
                            {
                                break;
                            }
                        }
                        match.value=parseNumber(indexText);
                    }
                    else if(position!=1)
                    {
                        return(null);
                    }
                }
                else
                {
                    // Other selectors must start with the StringTable prefix; digits after the
                    // first '-' give how many matching children to skip back from the last, as in
                    // selectNext.
                    if(indexText.startsWith(StringTable.decodeSegment("", 4, 6, 112)))
                    {
                        int separator=indexText.indexOf('-');
                        if(separator>-1)
                        {
                            indexText=indexText.substring(separator+1).trim();

                            if(!isNumeric(indexText))
                            {
                                return(null);
                            }
                            fromEnd=parseNumber(indexText);
                        }

                        match=last;
                        int matchedValue=match.parent.count-fromEnd;
                        for(match=last;
                            match!=null;
                            match=match.previous)
                        {
                            if(match.matches(token))
                            {
                                if(fromEnd==0)
                                {
                                    break;
                                }
                                fromEnd--;
                            }
                        }
                        match.value=matchedValue;
                    }
                    else
                    {
                        return(null);
                    }
                }
            }
            else if(!matchSelf)
            {
                for(match=first;
                    match!=null && !match.matches(token);
                    match=match.next);
            }
        }

        // result stays this node only when matchSelf is set and its own name matches the token;
        // otherwise the child match, possibly null, replaces it.
        if(!matchSelf || !matches(token))
        {
            result=match;
        }

        if(tokens.hasMoreTokens() && result!=null)
        {
            result=result.select(tokens,false,zeroBased);
        }

        return(result);
    }

    /**
     * Returns the name part and writes the bracketed text to selector[0], which is left as the
     * caller set it when no selector is found.
     */
    public static String splitSelector(String text, String[] selector)
    {
        if(text.contains(""))
        {
            StringBuffer plain=new StringBuffer();

            for(int position=0; position<text.length(); position++)
            {
                char current=text.charAt(position);
                // A backslash before [, ] or another backslash copies that character into the
                // name, so it never opens a selector; before anything else the backslash is kept.
                if(current=='\\' && position+1<text.length())
                {
                    char escaped=text.charAt(position+1);
                    if(escaped=='[' || escaped==']' || escaped=='\\')
                    {
                        plain.append(text.charAt(++position));
                        continue;
                    }
                }

                // When the closing search finds a position past the '[', the text between becomes
                // the selector and scanning stops, so nothing after it reaches the name.
                if(current=='[')
                {
                   int closing=text.indexOf("",position);
                   if(closing>position)
                   {
                      selector[0]=text.substring(position+1,closing);
                      break;
                   }
                }
                plain.append(current);
            }
            return(plain.toString());
        }

        if(text.contains(""))
        {
            int opening=text.indexOf("");
            int closing=text.indexOf("",opening);

            if(closing>opening)
            {
                selector[0]=text.substring(opening+1,closing);
                text=text.substring(0,opening);
            }
        }
        return(text);
    }

    /**
     * Recursing to the root first appends names top down; a node with an empty name contributes
     * its value instead.
     */
    public String buildFullPath()
    {
        String path="";

        if(parent!=null)
        {
            path=parent.buildFullPath();
        }

        path=path+""+(name.length()>0?name:""+value+"");

        return(path);
    }

    /**
     * Like buildFullPath, except a node named as the StringTable entry adds no name text.
     */
    public String buildPath()
    {
        String path="";

        if(parent!=null)
        {
            path=parent.buildPath();
        }

        path=path+(name.length()>0?(name.equals(StringTable.decodeSegment("", 0, 4, 119))?"":""+name+""):""+value+"");

        return(path);
    }
}
