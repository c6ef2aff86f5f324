package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

/**
 * Stand-in for TarsosDSP's Android input (be.tarsos.dsp.io.android.AudioDispatcherFactory): an
 * AudioDispatcher of the TarsosDSP core reading 16-bit mono PCM from the microphone through
 * AudioRecord. Stopping the dispatcher stops and releases the recorder.
 */
public class AudioDispatcherFactory {

    /**
     * Unlike TarsosDSP, which compares audioBufferSize with AudioRecord.getMinBufferSize and
     * throws IllegalArgumentException when it is too small, this stub builds the recorder without
     * that check.
     */
    public static AudioDispatcher fromDefaultMicrophone(int sampleRate, int audioBufferSize, int bufferOverlap) {
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize * 2);
        TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        record.startRecording();
        return new AudioDispatcher(new TarsosDSPAudioInputStream() {
            @Override
            public long skip(long bytesToSkip) {
                return 0;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                int read = record.read(b, off, len);
                // AudioRecord reports errors as negative codes; the dispatcher only knows -1 as the end.
                return read < 0 ? -1 : read;
            }

            @Override
            public void close() {
                record.stop();
                record.release();
            }

            @Override
            public TarsosDSPAudioFormat getFormat() {
                return format;
            }

            @Override
            public long getFrameLength() {
                return -1;
            }
        }, audioBufferSize, bufferOverlap);
    }
}
