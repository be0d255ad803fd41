/*
 * Supplies fixed integer data and nothing else: a set of int arrays and a larger set of small int
 * constants, all public static final, with no methods that combine or check them. Most arrays hold
 * large values, and where an array holds values both below seventeen million and above two
 * billion, the smaller ones come first, because every non-empty array here is in strictly
 * ascending order. The scalar constants run from 0 to 71 and many share a value. The arrays are
 * built in textual order when the class is first initialized, and none of them reads another
 * field, so that order has no effect on the contents.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance has no fields of its own: every value here is static.
 */
public final class ResourceIds {
    /**
     * Twenty-nine ascending entries, so indexes 0 to 28 are valid: index 0 holds 2130968667 and
     * index 28 holds 2130970188. Its value 2130969146 at index 12 is the only entry of T1 and also
     * appears in k, b0, U1, e2, g3, e5, g5, u5 and o6.
     */
    public static final int[] a = new int[]{2130968667, 2130968674, 2130968675, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969056, 2130969094, 2130969095, 2130969146, 2130969302, 2130969310, 2130969316, 2130969317, 2130969384, 2130969408, 2130969473, 2130969609, 2130969770, 2130969850, 2130969870, 2130969871, 2130970020, 2130970024, 2130970174, 2130970188};
    /**
     * Each scalar is a static final int set from a literal, so Java treats it as a compile-time
     * constant. A class that reads it copies the number in when that class is compiled and does
     * not trigger initialization of this class. Changing a value here reaches those readers only
     * after they are rebuilt.
     */
    public static final int A0 = 23;
    /**
     * A2 is one of many names holding 0, including G, B1, B7, C3, C4, E1, G4 and others below.
     * Equal values are separate fields, so changing one leaves the rest unchanged.
     */
    public static final int A2 = 0;
    public static final int A3 = 21;
    public static final int A4 = 1;
    public static final int A5 = 3;
    /**
     * A8 to S8 continue the run that starts at a8: a8 = 25 through z8 = 50, then A8 = 51 through
     * I8 = 59, J8 = 62 through S8 = 71. Only 60 and 61 are missing from that run, and 71 is the
     * largest scalar value in the class.
     */
    public static final int A8 = 51;
    public static final int B1 = 0;
    public static final int B2 = 1;
    public static final int B5 = 4;
    /**
     * B7 = 0 up to Z7 = 24 rise by one per letter. The lowercase names with a 7 do not continue
     * from 24: a7 starts again at 17 and l7 at 0.
     */
    public static final int B7 = 0;
    public static final int B8 = 52;
    public static final int C1 = 1;
    public static final int C2 = 2;
    public static final int C3 = 0;
    public static final int C4 = 0;
    public static final int C5 = 5;
    public static final int C7 = 1;
    public static final int C8 = 53;
    public static final int D3 = 1;
    public static final int D4 = 1;
    public static final int D5 = 6;
    public static final int D7 = 2;
    public static final int D8 = 54;
    public static final int E0 = 3;
    public static final int E1 = 0;
    public static final int E3 = 2;
    public static final int E5 = 7;
    public static final int E7 = 3;
    public static final int E8 = 55;
    public static final int F1 = 1;
    public static final int F3 = 3;
    public static final int F5 = 8;
    public static final int F7 = 4;
    public static final int F8 = 56;
    public static final int G = 0;
    public static final int G1 = 2;
    public static final int G4 = 0;
    public static final int G5 = 9;
    public static final int G6 = 0;
    public static final int G7 = 5;
    public static final int G8 = 57;
    public static final int H = 1;
    public static final int H0 = 0;
    public static final int H3 = 1;
    public static final int H4 = 1;
    public static final int H7 = 6;
    public static final int H8 = 58;
    public static final int I = 2;
    public static final int I0 = 1;
    public static final int I3 = 2;
    public static final int I4 = 2;
    public static final int I7 = 7;
    public static final int I8 = 59;
    public static final int J = 3;
    public static final int J0 = 3;
    public static final int J3 = 3;
    public static final int J5 = 2;
    public static final int J6 = 0;
    public static final int J7 = 8;
    /**
     * J8 jumps from I8 = 59 to 62, which is where 60 and 61 drop out of the run that otherwise
     * rises by one per name.
     */
    public static final int J8 = 62;
    public static final int K = 4;
    public static final int K0 = 4;
    public static final int K3 = 4;
    public static final int K4 = 0;
    public static final int K5 = 3;
    public static final int K6 = 1;
    public static final int K7 = 9;
    public static final int K8 = 63;
    public static final int L = 5;
    public static final int L0 = 5;
    public static final int L3 = 6;
    public static final int L4 = 1;
    public static final int L5 = 4;
    public static final int L6 = 2;
    public static final int L7 = 10;
    public static final int L8 = 64;
    public static final int M = 6;
    public static final int M0 = 6;
    public static final int M3 = 7;
    public static final int M4 = 2;
    public static final int M5 = 5;
    public static final int M6 = 3;
    public static final int M7 = 11;
    public static final int M8 = 65;
    public static final int N = 7;
    public static final int N0 = 7;
    public static final int N3 = 8;
    public static final int N5 = 6;
    public static final int N6 = 4;
    public static final int N7 = 12;
    public static final int N8 = 66;
    public static final int O = 8;
    public static final int O0 = 8;
    public static final int O3 = 9;
    public static final int O6 = 5;
    public static final int O7 = 13;
    public static final int O8 = 67;
    public static final int P = 9;
    public static final int P0 = 9;
    public static final int P4 = 0;
    public static final int P5 = 0;
    public static final int P6 = 6;
    public static final int P7 = 14;
    public static final int P8 = 68;
    public static final int Q = 10;
    public static final int Q0 = 10;
    public static final int Q3 = 0;
    public static final int Q4 = 1;
    public static final int Q5 = 2;
    public static final int Q6 = 7;
    public static final int Q7 = 15;
    public static final int Q8 = 69;
    public static final int R = 11;
    public static final int R0 = 11;
    public static final int R3 = 1;
    public static final int R4 = 2;
    public static final int R5 = 3;
    public static final int R6 = 8;
    public static final int R7 = 16;
    public static final int R8 = 70;
    public static final int S0 = 12;
    public static final int S3 = 2;
    public static final int S4 = 3;
    public static final int S5 = 4;
    public static final int S6 = 9;
    public static final int S7 = 17;
    public static final int S8 = 71;
    public static final int T = 1;
    public static final int T0 = 13;
    public static final int T3 = 3;
    public static final int T4 = 4;
    public static final int T5 = 5;
    public static final int T6 = 10;
    public static final int T7 = 18;
    public static final int U = 2;
    public static final int U0 = 14;
    public static final int U2 = 0;
    public static final int U3 = 4;
    public static final int U5 = 6;
    public static final int U6 = 11;
    public static final int U7 = 19;
    /**
     * U8, V8 and W8 hold 0, 1 and 2, and Z8 holds 0, so they do not continue from S8 = 71. T8, X8
     * and Y8 are int arrays, not scalars, so the suffix alone does not tell which kind a name is.
     */
    public static final int U8 = 0;
    public static final int V = 3;
    public static final int V0 = 15;
    public static final int V1 = 0;
    public static final int V2 = 1;
    public static final int V3 = 5;
    public static final int V5 = 7;
    public static final int V6 = 12;
    public static final int V7 = 20;
    public static final int V8 = 1;
    public static final int W = 4;
    public static final int W0 = 16;
    public static final int W1 = 2;
    public static final int W2 = 2;
    public static final int W3 = 6;
    public static final int W5 = 8;
    public static final int W6 = 13;
    public static final int W7 = 21;
    public static final int W8 = 2;
    public static final int X = 5;
    public static final int X0 = 17;
    public static final int X1 = 3;
    public static final int X2 = 3;
    public static final int X3 = 7;
    public static final int X5 = 9;
    public static final int X6 = 14;
    public static final int X7 = 22;
    public static final int Y = 6;
    public static final int Y0 = 18;
    public static final int Y1 = 4;
    public static final int Y3 = 8;
    public static final int Y5 = 10;
    public static final int Y6 = 15;
    public static final int Y7 = 23;
    public static final int Z = 7;
    public static final int Z0 = 19;
    public static final int Z1 = 5;
    public static final int Z3 = 9;
    public static final int Z5 = 11;
    public static final int Z6 = 16;
    public static final int Z7 = 24;
    /**
     * Holds one entry, so only index 0 is valid. The same value 16842931 is the first entry of Q1,
     * Q2 and g5.
     */
    public static final int[] b = new int[]{16842931};
    public static final int Z8 = 0;
    public static final int a0 = 8;
    public static final int a1 = 20;
    public static final int a2 = 6;
    public static final int a3 = 0;
    public static final int a6 = 12;
    public static final int a7 = 17;
    public static final int a8 = 25;
    public static final int a9 = 1;
    public static final int b1 = 21;
    public static final int b3 = 1;
    public static final int b4 = 0;
    public static final int b6 = 13;
    public static final int b7 = 18;
    public static final int b8 = 26;
    public static final int b9 = 2;
    /**
     * Holds one entry. The value 16843071 is index 0 of D0 and also appears in L1, M1, O1, Y8 and
     * A7.
     */
    public static final int[] c = new int[]{16843071};
    public static final int c1 = 22;
    public static final int c2 = 0;
    public static final int c3 = 2;
    public static final int c4 = 1;
    public static final int c6 = 14;
    public static final int c7 = 19;
    public static final int c8 = 27;
    public static final int c9 = 3;
    /**
     * Holds no entries, so a loop over it runs zero times and any index throws
     * ArrayIndexOutOfBoundsException. It is a separate object from z, which is also empty, so d ==
     * z is false.
     */
    public static final int[] d = new int[0];
    public static final int d1 = 23;
    public static final int d2 = 1;
    public static final int d3 = 3;
    public static final int d4 = 2;
    public static final int d6 = 15;
    public static final int d7 = 20;
    public static final int d8 = 28;
    public static final int d9 = 4;
    /**
     * Five of its six entries also appear in a: 2130968667, 2130968674, 2130969302, 2130970024 and
     * 2130970188. Only 2130968936 at index 2 is not in a, so the same value can sit at a different
     * index in each array.
     */
    public static final int[] e = new int[]{2130968667, 2130968674, 2130968936, 2130969302, 2130970024, 2130970188};
    public static final int e0 = 0;
    public static final int e1 = 24;
    public static final int e3 = 4;
    public static final int e4 = 3;
    public static final int e6 = 16;
    public static final int e7 = 21;
    public static final int e8 = 29;
    public static final int e9 = 5;
    public static final int[] f = new int[]{2130969179, 2130969415};
    public static final int f0 = 1;
    public static final int f1 = 25;
    public static final int f2 = 0;
    public static final int f3 = 5;
    public static final int f4 = 4;
    public static final int f6 = 17;
    public static final int f7 = 22;
    public static final int f8 = 30;
    public static final int f9 = 6;
    /**
     * The only entry below seventeen million, 16842994, sits at index 0, ahead of seven larger
     * values, as ascending order requires.
     */
    public static final int[] g = new int[]{16842994, 2130968733, 2130968736, 2130969594, 2130969595, 2130969765, 2130969954, 2130969962};
    public static final int g0 = 2;
    public static final int g1 = 26;
    public static final int g2 = 1;
    public static final int g4 = 5;
    public static final int g6 = 18;
    public static final int g7 = 23;
    public static final int g8 = 31;
    public static final int g9 = 7;
    /**
     * Has the same six values, in the same order, as B6. Each initializer creates its own array,
     * so h == B6 is false while java.util.Arrays.equals(h, B6) is true, and writing an element of
     * one leaves the other unchanged.
     */
    public static final int[] h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int h0 = 3;
    public static final int h1 = 27;
    public static final int h2 = 2;
    public static final int h3 = 0;
    public static final int h4 = 6;
    public static final int h6 = 19;
    public static final int h7 = 24;
    public static final int h8 = 32;
    public static final int i0 = 4;
    public static final int i1 = 28;
    public static final int i2 = 3;
    public static final int i3 = 1;
    public static final int i4 = 7;
    public static final int i6 = 20;
    public static final int i7 = 25;
    public static final int i8 = 33;
    /**
     * 16843161 is the last entry here, the first entry of j and the only entry of C6.
     */
    public static final int[] i = new int[]{16842960, 16843161};
    public static final int j0 = 5;
    public static final int j1 = 29;
    public static final int j2 = 4;
    public static final int j3 = 2;
    public static final int j4 = 11;
    public static final int j6 = 21;
    public static final int j7 = 26;
    public static final int j8 = 34;
    /**
     * Its first entry, 16843161, is shared with i and C6. The other three values are larger, so
     * each one goes after it.
     */
    public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int k0 = 6;
    public static final int k1 = 30;
    public static final int k2 = 5;
    public static final int k3 = 3;
    public static final int k4 = 12;
    public static final int k6 = 22;
    public static final int k8 = 35;
    /**
     * Three values below seventeen million fill indexes 0 to 2, and the six larger values follow
     * from index 3, starting with 2130969146.
     */
    public static final int[] k = new int[]{16842964, 16843919, 16844096, 2130969146, 2130969180, 2130969583, 2130969584, 2130969585, 2130970009};
    public static final int l = 0;
    public static final int l0 = 7;
    public static final int l1 = 31;
    public static final int l2 = 6;
    public static final int l3 = 4;
    public static final int l6 = 23;
    public static final int l7 = 0;
    public static final int l8 = 36;
    public static final int m = 1;
    public static final int m0 = 8;
    public static final int m1 = 32;
    public static final int m2 = 7;
    public static final int m3 = 5;
    public static final int m4 = 0;
    public static final int m6 = 24;
    public static final int m7 = 1;
    public static final int m8 = 37;
    public static final int n = 2;
    public static final int n0 = 9;
    public static final int n1 = 33;
    public static final int n2 = 8;
    public static final int n3 = 6;
    public static final int n4 = 1;
    public static final int n5 = 0;
    public static final int n7 = 2;
    public static final int n8 = 38;
    public static final int o = 3;
    public static final int o0 = 10;
    public static final int o1 = 34;
    public static final int o2 = 9;
    public static final int o3 = 7;
    public static final int o4 = 2;
    public static final int o7 = 3;
    public static final int o8 = 39;
    public static final int p = 4;
    public static final int p0 = 11;
    public static final int p1 = 35;
    public static final int p2 = 17;
    public static final int p3 = 8;
    public static final int p4 = 3;
    public static final int p6 = 0;
    public static final int p7 = 4;
    public static final int p8 = 40;
    public static final int q = 5;
    public static final int q0 = 12;
    public static final int q1 = 36;
    public static final int q2 = 18;
    public static final int q3 = 9;
    public static final int q4 = 4;
    public static final int q6 = 1;
    public static final int q7 = 5;
    public static final int q8 = 41;
    public static final int r = 6;
    public static final int r0 = 13;
    public static final int r1 = 37;
    public static final int r2 = 19;
    public static final int r3 = 10;
    public static final int r4 = 6;
    public static final int r6 = 2;
    public static final int r7 = 6;
    public static final int r8 = 42;
    public static final int s = 7;
    public static final int s0 = 14;
    public static final int s1 = 39;
    public static final int s2 = 22;
    public static final int s3 = 11;
    public static final int s4 = 7;
    public static final int s6 = 3;
    public static final int s7 = 7;
    public static final int s8 = 43;
    public static final int t = 8;
    public static final int t0 = 15;
    public static final int t1 = 40;
    public static final int t2 = 23;
    public static final int t3 = 12;
    public static final int t4 = 8;
    public static final int t5 = 0;
    public static final int t6 = 4;
    public static final int t7 = 8;
    public static final int t8 = 44;
    public static final int u0 = 16;
    public static final int u1 = 41;
    public static final int u3 = 13;
    public static final int u4 = 9;
    public static final int u6 = 5;
    public static final int u7 = 9;
    public static final int u8 = 45;
    /**
     * Four ascending values in which 2130970002 to 2130970004 are absent. Those same three values
     * do not appear here, though w4 holds 2130970003 and 2130970004.
     */
    public static final int[] u = new int[]{2130970000, 2130970001, 2130970005, 2130970006};
    public static final int v0 = 17;
    public static final int v2 = 0;
    public static final int v3 = 14;
    public static final int v4 = 10;
    public static final int v6 = 6;
    public static final int v7 = 10;
    public static final int v8 = 46;
    public static final int w = 0;
    public static final int w0 = 18;
    public static final int w3 = 15;
    public static final int w6 = 7;
    public static final int w7 = 12;
    public static final int w8 = 47;
    /**
     * Three consecutive values, 2130969579 to 2130969581, at indexes 0 to 2.
     */
    public static final int[] v = new int[]{2130969579, 2130969580, 2130969581};
    public static final int x = 1;
    public static final int x0 = 19;
    public static final int x1 = 0;
    public static final int x3 = 16;
    public static final int x5 = 0;
    public static final int x6 = 8;
    public static final int x7 = 14;
    public static final int x8 = 48;
    /**
     * Empty like d. Any element read throws, and its length is 0.
     */
    public static final int[] z = new int[0];
    public static final int y = 2;
    public static final int y0 = 20;
    public static final int y1 = 1;
    public static final int y3 = 19;
    public static final int y5 = 1;
    public static final int y6 = 9;
    public static final int y8 = 49;
    /**
     * One value below seventeen million at index 0, then three larger ones.
     */
    public static final int[] A = new int[]{16843033, 2130969987, 2130970171, 2130970172};
    public static final int z0 = 21;
    public static final int z1 = 2;
    public static final int z3 = 20;
    public static final int z4 = 0;
    public static final int z5 = 2;
    public static final int z7 = 0;
    public static final int z8 = 50;
    /**
     * Has the same shape as A, one small value at index 0 and three larger ones, but no value in
     * common with A.
     */
    public static final int[] B = new int[]{16843074, 2130970165, 2130970166, 2130970167};
    /**
     * All seven entries are below seventeen million. Index 0, 16842804, is also index 0 of D, G0,
     * J4, T8, u5, v5 and Y8.
     */
    public static final int[] C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Starts with 16842804 like C, then holds only values above two billion from index 1 on.
     */
    public static final int[] D = new int[]{16842804, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130969108, 2130969109, 2130969110, 2130969111, 2130969113, 2130969114, 2130969115, 2130969116, 2130969150, 2130969231, 2130969267, 2130969276, 2130969500, 2130969587, 2130970084, 2130970139};
    /**
     * Exactly two entries sit below seventeen million, 16842839 and 16842926 at indexes 0 and 1,
     * and every later entry is above two billion. Inserting a value anywhere in the middle would
     * shift the index of every entry after it.
     */
    public static final int[] E = new int[]{16842839, 16842926, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968628, 2130968632, 2130968633, 2130968634, 2130968635, 2130968659, 2130968704, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739, 2130968882, 2130968893, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968975, 2130968977, 2130968995, 2130969025, 2130969084, 2130969089, 2130969090, 2130969097, 2130969102, 2130969120, 2130969121, 2130969142, 2130969143, 2130969145, 2130969316, 2130969398, 2130969590, 2130969591, 2130969592, 2130969593, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969807, 2130969808, 2130969809, 2130969849, 2130969851, 2130969878, 2130969880, 2130969881, 2130969882, 2130969913, 2130969923, 2130969925, 2130969926, 2130969974, 2130969975, 2130970045, 2130970107, 2130970109, 2130970110, 2130970111, 2130970113, 2130970114, 2130970115, 2130970116, 2130970127, 2130970128, 2130970192, 2130970193, 2130970195, 2130970196, 2130970276, 2130970292, 2130970293, 2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300, 2130970301};
    public static final int[] F = new int[]{2130968668, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130969318, 2130969319, 2130969686, 2130969785, 2130970274, 2130970275};
    public static final int[] S = new int[]{16843065, 2130969307, 2130969410, 2130969701, 2130969946, 2130969948, 2130970204, 2130970207, 2130970212};
    public static final int[] b0 = new int[]{2130968630, 2130968676, 2130969146, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969311, 2130969695, 2130969769, 2130969800, 2130969802, 2130969803, 2130969892};
    public static final int[] c0 = new int[]{16843072, 2130968999, 2130969467};
    public static final int[] d0 = new int[]{16843039, 16843040, 16843840, 2130968676, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969284, 2130969634, 2130969635, 2130969636, 2130969800, 2130969802, 2130969803, 2130969806, 2130969932, 2130969940, 2130969945};
    /**
     * Holds a single value, so only index 0 is valid.
     */
    public static final int[] B0 = new int[]{2130968640};
    public static final int[] C0 = new int[]{2130969877, 2130969943};
    public static final int[] D0 = new int[]{16843071, 16843072, 2130968808, 2130968809, 2130968810, 2130968812, 2130968813, 2130968814, 2130969015, 2130969016, 2130969018, 2130969019, 2130969021};
    public static final int[] F0 = new int[]{16843016, 2130968879, 2130968880, 2130968881};
    /**
     * Seven values below seventeen million fill indexes 0 to 6, and the rest are larger. It
     * contains the pair 2130969932 and 2130969940 next to each other, as B4 holds them.
     */
    public static final int[] G0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968885, 2130968886, 2130968890, 2130968891, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968909, 2130968910, 2130968911, 2130968913, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130969164, 2130969308, 2130969385, 2130969390, 2130969895, 2130969932, 2130969940, 2130969950, 2130970129, 2130970144};
    public static final int[] v1 = new int[]{2130968884, 2130968905, 2130968906, 2130968907, 2130969927, 2130969963, 2130969965};
    public static final int[] w1 = new int[]{2130969411, 2130969413, 2130969414};
    public static final int[] A1 = new int[]{2130968925, 2130968928};
    public static final int[] D1 = new int[]{2130968926, 2130969665, 2130969928};
    public static final int[] H1 = new int[]{2130968940, 2130968941, 2130968942, 2130969023, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969197, 2130969278, 2130969690, 2130969905, 2130969907, 2130970010, 2130970174, 2130970176, 2130970177, 2130970184, 2130970187, 2130970191};
    public static final int[] I1 = new int[]{2130969514, 2130969515};
    public static final int[] J1 = new int[]{16843173, 16843551, 16844359, 2130968641, 2130969496};
    public static final int[] K1 = new int[]{16843015, 2130968730, 2130968740, 2130968741};
    /**
     * Its first 13 entries, 16842948 through 16843072, match O1's first 13. At index 13 this array
     * holds 16843551, while O1 holds 16843189, so an index taken from one is not valid for the
     * other from that point on.
     */
    public static final int[] L1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968646, 2130968649, 2130968685, 2130968686, 2130968687, 2130968877, 2130969004, 2130969005, 2130969107, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969298, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969577, 2130969582, 2130969751, 2130969752, 2130969817, 2130969836, 2130969842, 2130969872, 2130969873, 2130969874, 2130970215, 2130970217, 2130970219, 2130970282};
    /**
     * Shares a long ascending run of values from 2130969516 upward with L1 and O1, but its entries
     * below seventeen million differ from theirs, so equal values sit at different indexes.
     */
    public static final int[] M1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687, 2130968877, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130969001, 2130969004, 2130969005, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969298, 2130969508, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969577, 2130969578, 2130969582};
    public static final int[] N1 = new int[]{2130969007, 2130969841};
    /**
     * Unlike L1, this array leaves out 2130969534 and 2130969557, so from each of those gaps on,
     * its indexes no longer match L1's.
     */
    public static final int[] O1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968646, 2130968649, 2130968685, 2130968686, 2130968687, 2130968877, 2130969000, 2130969004, 2130969005, 2130969082, 2130969107, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969298, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969558, 2130969559, 2130969560, 2130969561, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969577, 2130969582, 2130969751, 2130969752, 2130969817, 2130969836, 2130969842, 2130969874, 2130969998, 2130970217, 2130970219};
    public static final int[] P1 = new int[]{2130969495, 2130970008};
    public static final int[] Q1 = new int[]{16842931, 2130969511, 2130969512, 2130969513, 2130969562, 2130969575, 2130969576};
    public static final int[] R1 = new int[]{2130968657, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969057, 2130969058, 2130969059, 2130969697};
    public static final int[] S1 = new int[]{2130968655, 2130968656, 2130968684, 2130968948, 2130969112, 2130969283, 2130969973, 2130970150};
    /**
     * Its single value, 2130969146, appears in ten other arrays, including a at index 12 and k at
     * index 3.
     */
    public static final int[] T1 = new int[]{2130969146};
    public static final int[] U1 = new int[]{2130968939, 2130969146, 2130969190, 2130969191, 2130969308, 2130969950, 2130969955};
    /**
     * Its first entry, 2130968688, is the only entry of u2, so u2 matches this array at index 0
     * only.
     */
    public static final int[] b2 = new int[]{2130968688, 2130968689};
    public static final int[] e2 = new int[]{16842766, 2130968676, 2130968677, 2130968703, 2130969146, 2130969164, 2130969205, 2130969206, 2130969308, 2130969320, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969689, 2130969868, 2130969895, 2130969932, 2130969940, 2130969950, 2130970265};
    /**
     * Equals the first entry of b2 and has no second entry, so reading index 1 here throws.
     */
    public static final int[] u2 = new int[]{2130968688};
    public static final int[] w2 = new int[]{2130969484, 2130969588};
    public static final int[] x2 = new int[]{2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274};
    public static final int[] y2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969266, 2130969275, 2130969276, 2130969277, 2130970225};
    public static final int[] z2 = new int[]{16843017, 16843264, 2130969280};
    /**
     * E2 holds the same values without the middle one, 16842960. As a result 16842961 sits at
     * index 2 here but at index 1 in E2.
     */
    public static final int[] D2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] E2 = new int[]{16842755, 16842961};
    public static final int[] F2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] G2 = new int[]{16843173, 16844052};
    public static final int[] H2 = new int[]{2130968643, 2130968700, 2130968724, 2130969024, 2130969047, 2130969399, 2130969400, 2130969401, 2130969402, 2130969798, 2130969897, 2130969898, 2130969900, 2130970284};
    /**
     * Its seven values equal the run at indexes 14 to 20 of d0, from 2130969634 to 2130969806.
     * Index 0 here therefore matches index 14 of d0.
     */
    public static final int[] I2 = new int[]{2130969634, 2130969635, 2130969636, 2130969800, 2130969802, 2130969803, 2130969806};
    public static final int[] J2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969049, 2130969282, 2130969751, 2130969753, 2130970215, 2130970217, 2130970219};
    /**
     * Has 21 entries, and its first 16 match M2 exactly. From index 16 it holds 2130970286 to
     * 2130970290, while M2 holds 2130970285 to 2130970289, so equal values differ in index by one
     * between the two tails.
     */
    public static final int[] K2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969049, 2130969282, 2130969751, 2130969753, 2130970217, 2130970219, 2130970286, 2130970287, 2130970288, 2130970289, 2130970290};
    public static final int[] L2 = new int[]{2130969049, 2130969107, 2130969282, 2130969493, 2130969753, 2130969817, 2130969820, 2130969821, 2130969822, 2130969823, 2130969966, 2130970217};
    /**
     * Also 21 entries. Its tail starts one lower than K2's, at 2130970285, and stops at
     * 2130970289, so this array does not contain 2130970290.
     */
    public static final int[] M2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969049, 2130969282, 2130969751, 2130969753, 2130970217, 2130970219, 2130970285, 2130970286, 2130970287, 2130970288, 2130970289};
    public static final int[] N2 = new int[]{2130969282, 2130969753, 2130969754, 2130969755, 2130969787, 2130969789, 2130969790, 2130970221, 2130970222, 2130970223, 2130970278, 2130970279, 2130970280};
    public static final int[] O2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968685, 2130968686, 2130968687, 2130968877, 2130969004, 2130969005, 2130969298, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969577, 2130969582, 2130969687, 2130969692, 2130969700, 2130969704};
    public static final int[] P2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969095, 2130969100, 2130969693, 2130969949};
    public static final int[] Q2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] R2 = new int[]{2130969407, 2130969412};
    public static final int[] S2 = new int[]{16843436, 16843437};
    public static final int[] T2 = new int[]{2130968669, 2130968670, 2130968671, 2130968672};
    public static final int[] Y2 = new int[]{2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642};
    public static final int[] Z2 = new int[]{16843296, 16843916, 2130969958, 2130969959, 2130969960, 2130969961};
    public static final int[] g3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968676, 2130968677, 2130969033, 2130969146, 2130969384, 2130969386, 2130969387, 2130969388, 2130969391, 2130969392, 2130969895, 2130969932, 2130969940, 2130970011, 2130970012, 2130970190};
    public static final int[] B3 = new int[]{16842766, 2130968883, 2130969927, 2130969965};
    public static final int[] G3 = new int[]{16843277, 2130969065, 2130969066, 2130969067, 2130969068, 2130969776, 2130969879, 2130970306, 2130970307, 2130970308};
    public static final int[] P3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969465, 2130969477, 2130969478, 2130969485, 2130969486, 2130969490};
    public static final int[] a4 = new int[]{16843237, 2130968811, 2130968885, 2130968887, 2130968888, 2130968889, 2130968890, 2130969895, 2130969932, 2130969940, 2130970002, 2130970011, 2130970012};
    public static final int[] l4 = new int[]{16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740, 2130968876, 2130968892, 2130969168, 2130969175, 2130970267};
    public static final int[] w4 = new int[]{2130970003, 2130970004};
    public static final int[] x4 = new int[]{2130969096, 2130969098, 2130969099, 2130969101, 2130969501};
    /**
     * Both values also appear in l4, 2130968740 at index 5 and 2130970267 at index 10. Its second
     * value is the only entry of F6.
     */
    public static final int[] y4 = new int[]{2130968740, 2130970267};
    /**
     * This pair appears next to each other, in this order, in each of d0, G0, I5, o6, g5, H5, g3,
     * e2, a4 and A7.
     */
    public static final int[] B4 = new int[]{2130969932, 2130969940};
    public static final int[] E4 = new int[]{2130970153, 2130970154, 2130970155, 2130970208, 2130970209, 2130970210};
    /**
     * Differs from J4 only at index 0, 16843958 here against 16842804 there. Indexes 1 and 2 hold
     * the same values in both arrays.
     */
    public static final int[] F4 = new int[]{16843958, 16844159, 2130969587};
    /**
     * Shares indexes 1 and 2 with F4, while its index 0 value, 16842804, is also the first entry
     * of C and D.
     */
    public static final int[] J4 = new int[]{16842804, 16844159, 2130969587};
    public static final int[] N4 = new int[]{2130968927, 2130969494};
    public static final int[] O4 = new int[]{2130969610, 2130969612, 2130969769, 2130970021, 2130970175};
    public static final int[] U4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] V4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968604, 2130968624, 2130968626, 2130968642, 2130969008, 2130969391, 2130969392, 2130969786, 2130969947, 2130970198};
    public static final int[] W4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969867, 2130970013};
    public static final int[] X4 = new int[]{2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710};
    public static final int[] Y4 = new int[]{2130968646, 2130968649, 2130969107, 2130969750, 2130969752, 2130969817, 2130969872, 2130969873, 2130969874, 2130970217};
    public static final int[] Z4 = new int[]{2130969788, 2130969791};
    public static final int[] a5 = new int[]{2130968652, 2130969048, 2130969508, 2130969711, 2130969751, 2130969951};
    public static final int[] b5 = new int[]{2130969069, 2130969509};
    public static final int[] c5 = new int[]{2130970081, 2130970082, 2130970083};
    public static final int[] d5 = new int[]{16843093, 16843097, 16843173, 2130969633, 2130969932};
    public static final int[] e5 = new int[]{2130968676, 2130969146, 2130969463, 2130969464, 2130969469, 2130969470, 2130969474, 2130969475, 2130969476, 2130969488, 2130969489, 2130969490, 2130969499, 2130969694};
    public static final int[] f5 = new int[]{2130969301, 2130969472, 2130969696, 2130969800, 2130969806};
    /**
     * Starts with 16842931, the only value in b, followed by three more values below seventeen
     * million. It holds both 2130969146 and the B4 pair.
     */
    public static final int[] g5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706, 2130969098, 2130969099, 2130969118, 2130969146, 2130969301, 2130969464, 2130969466, 2130969468, 2130969469, 2130969470, 2130969471, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969487, 2130969490, 2130969491, 2130969694, 2130969932, 2130969940, 2130970014, 2130970015, 2130970016, 2130970017, 2130970199};
    public static final int[] h5 = new int[]{2130968924, 2130970079};
    public static final int[] i5 = new int[]{2130968658, 2130969104, 2130969105, 2130969106, 2130969586, 2130969683, 2130969691, 2130969756, 2130969774, 2130969793, 2130969896, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130970200, 2130970201, 2130970202};
    public static final int[] j5 = new int[]{16843126, 16843465, 2130969797};
    public static final int[] k5 = new int[]{2130969999};
    public static final int[] l5 = new int[]{16842972, 16843551, 2130969550, 2130969751, 2130970282};
    public static final int[] m5 = new int[]{2130969665};
    public static final int[] o5 = new int[]{2130969702, 2130970273};
    public static final int[] p5 = new int[]{2130969799, 2130969805};
    public static final int[] q5 = new int[]{16842948, 16842987, 16842993, 2130969210, 2130969211, 2130969212, 2130969222, 2130969223, 2130969510, 2130969894, 2130969972, 2130969988};
    public static final int[] r5 = new int[]{2130969418};
    public static final int[] s5 = new int[]{2130968695};
    public static final int[] u5 = new int[]{16842804, 16843087, 16843088, 2130969073, 2130969076, 2130969146, 2130969279, 2130969309, 2130969769, 2130970011, 2130970012, 2130970173};
    public static final int[] v5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968647, 2130968648, 2130968660, 2130968929, 2130968998, 2130969075, 2130969285, 2130969301, 2130969309, 2130969393, 2130969507, 2130969875, 2130969876, 2130969909, 2130969910, 2130969912, 2130970018, 2130970028, 2130970266, 2130970283};
    public static final int[] w5 = new int[]{2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038};
    public static final int[] H5 = new int[]{2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969932, 2130969940, 2130970011, 2130970012};
    public static final int[] I5 = new int[]{16843039, 16843040, 16843840, 2130968676, 2130968690, 2130969027, 2130969932, 2130969940};
    public static final int[] O5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969299, 2130969300, 2130969497, 2130969498, 2130969703, 2130970151, 2130970152, 2130970156, 2130970157, 2130970158, 2130970162, 2130970163, 2130970164, 2130970168, 2130970169, 2130970170, 2130970204, 2130970205, 2130970206, 2130970211};
    public static final int[] n6 = new int[]{2130969968, 2130969969, 2130969970};
    public static final int[] o6 = new int[]{16843039, 2130968625, 2130968650, 2130968673, 2130968676, 2130968677, 2130969146, 2130969684, 2130969932, 2130969940};
    public static final int[] z6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969850};
    public static final int[] A6 = new int[]{16842960, 2130969006};
    /**
     * Its contents equal h, but it is a distinct array object, so an element written through one
     * name is not seen through the other.
     */
    public static final int[] B6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its single value is the last entry of i and the first entry of j.
     */
    public static final int[] C6 = new int[]{16843161};
    public static final int[] D6 = new int[]{2130969077};
    public static final int[] E6 = new int[]{16843044, 16843045, 16843074, 2130969953, 2130969981, 2130970041, 2130970042, 2130970046, 2130970159, 2130970160, 2130970161, 2130970203, 2130970213, 2130970214};
    /**
     * Its single value is the last entry of l4, at index 10, and the second entry of y4.
     */
    public static final int[] F6 = new int[]{2130970267};
    public static final int[] H6 = new int[]{16842754, 16842994, 16843087};
    public static final int[] I6 = new int[]{2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970072, 2130970073, 2130970075, 2130970076, 2130970077};
    public static final int[] k7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969267, 2130969276, 2130970084, 2130970139};
    public static final int[] y7 = new int[]{2130970134};
    /**
     * Seven values below seventeen million come first, at indexes 0 to 6, followed by runs of
     * consecutive larger values such as 2130968711 to 2130968721.
     */
    public static final int[] A7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969176, 2130969177, 2130969181, 2130969303, 2130969304, 2130969305, 2130969306, 2130969312, 2130969313, 2130969314, 2130969315, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969838, 2130969839, 2130969840, 2130969864, 2130969865, 2130969866, 2130969932, 2130969940, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130970025, 2130970026, 2130970027};
    /**
     * Although named like the scalars A8 to S8, T8 is a three-entry array starting with 16842804.
     */
    public static final int[] T8 = new int[]{16842804, 2130969162, 2130969163};
    /**
     * Shares the run 2130969009 to 2130969014 with a, where it sits at indexes 3 to 8. Here it
     * starts at index 5, so the same value has different indexes in the two arrays.
     */
    public static final int[] X8 = new int[]{16842927, 16843072, 2130968731, 2130968937, 2130968938, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969609, 2130969611, 2130969685, 2130969694, 2130969767, 2130969768, 2130969850, 2130970020, 2130970022, 2130970023, 2130970174, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183, 2130970185, 2130970186};
    public static final int[] Y8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968676};
    public static final int[] h9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970215};
    public static final int[] i9 = new int[]{16842960, 2130968666, 2130969002, 2130969003, 2130969140, 2130969509, 2130969748, 2130969817, 2130969989, 2130970216, 2130970218};
    public static final int[] j9 = new int[]{2130969006, 2130969888, 2130969889, 2130969890, 2130969891};
    public static final int[] k9 = new int[]{16842752, 16842970, 2130969801, 2130969804, 2130970149};
    public static final int[] l9 = new int[]{16842964, 2130968676, 2130968677};
    /**
     * Its single value, 16842948, is the first entry of L1, M1, O1 and O2, and the second entry of
     * q5 and P2.
     */
    public static final int[] m9 = new int[]{16842948};
    /**
     * Three ascending values below seventeen million and no larger ones. Its first value,
     * 16842960, also appears in D2, i and A6.
     */
    public static final int[] n9 = new int[]{16842960, 16842994, 16842995};
}
