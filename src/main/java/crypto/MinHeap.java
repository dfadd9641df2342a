/*
 * Builds a binary min-heap over the symbols with nonzero frequencies so callers can repeatedly
 * take the lowest-frequency node. The constructor heapifies bottom-up with siftDown, and removeMin
 * moves the last node to the root and sifts it down.
 */
package crypto;

/** Min-heap of HuffmanNode entries ordered by frequency. */
public class MinHeap{
    public int size=0;
    public HuffmanNode[] nodes;
    /** Moves the entry at index down until neither child has a lower frequency. */
    public final void siftDown(int index){int left=2*index+1,right=2*index+2,smallest=index;
        // A missing child gets frequency 50000000 so that it is not picked as the smaller child.
        int leftFrequency=left<size?nodes[left].frequency:50000000,rightFrequency=right<size?nodes[right].frequency:50000000;
        HuffmanNode current=nodes[index];
        if(leftFrequency<current.frequency)smallest=left;if(rightFrequency<nodes[smallest].frequency)smallest=right;
        if(smallest!=index){nodes[index]=nodes[smallest];nodes[smallest]=current;siftDown(smallest);}}
    public HuffmanNode removeMin()throws CryptoException{if(size<1)throw new CryptoException(null,199,TextDecoder.decode("",23,31,117));HuffmanNode first=nodes[0];
        nodes[0]=nodes[--size];siftDown(0);return first;}
    public MinHeap(short[]frequencies,int capacity)throws CryptoException{nodes=new HuffmanNode[capacity];size=0;
        for(int symbol=0;symbol<frequencies.length;symbol++)if(frequencies[symbol]!=0)nodes[size++]=new HuffmanNode(frequencies[symbol],symbol);
        // Fewer than two nonzero symbols is rejected; for example, frequencies {0,5,0} leave size
        // 1 and throw.
        if(size<2)throw new CryptoException(132,CodeStrings.composeCodes(0,23,120));
        for(int index=size/2-1;index>=0;index--)siftDown(index);}
}
