package gallera;

import com.assaabloy.mobilekeys.api.ble.Device;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bluetooth Low Energy (BLE) session
 * Contains logic for sending and receiving data via BLE connection.
 */
public abstract class BaseBleSession implements SessionCallbacks, ConnectionManager.Listener<Transaction> {

    private static final Logger logger = LoggerFactory.getLogger(BaseBleSession.class);

    private BleConnection connection;
    private final MessageParser messageParser;
    private final ConnectionRequest connectionRequest;
    private final FragmentAssembler fragmentAssembler;
    private final ApduTransport apduTransport;
    private final TimeoutConfig timeoutConfig;
    private final ConnectionManager connectionManager;
    private final SessionFactory sessionFactory;
    private final DataStore dataStore;

    private Device connectedDevice;
    /**
     * Set from timeoutConfig on each new connect. While false, MTU updates are ignored and the
     * parser keeps its current MTU.
     */
    private boolean shouldNegotiateMtu = false;

    /**
     * Initializes BaseBleSession with the supplied components and listeners
     * @param dataStore persistence component
     * @param messageParser message parsing component
     * @param sessionFactory factory for BLE connections
     * @param connectionRequest connection request handed to the connection manager
     * @param timeoutConfig timeouts configuration
     * @param fragmentAssembler fragmentation component
     * @param apduTransport APDU transport component
     * @param connectionManager timeout handling component
     */
    public BaseBleSession(DataStore dataStore,
                          MessageParser messageParser,
                          SessionFactory sessionFactory,
                          ConnectionRequest connectionRequest,
                          TimeoutConfig timeoutConfig,
                          FragmentAssembler fragmentAssembler,
                          ApduTransport apduTransport,
                          ConnectionManager connectionManager) {
        this.dataStore = dataStore;
        this.messageParser = messageParser;
        this.sessionFactory = sessionFactory;
        this.connectionRequest = connectionRequest;
        this.timeoutConfig = timeoutConfig;
        this.fragmentAssembler = fragmentAssembler;
        this.apduTransport = apduTransport;
        this.connectionManager = connectionManager;
    }

    @Override
    public boolean connect(Device device) {
        device.address();

        // A new session is set up only when none is established. While one is, the call succeeds
        // only for the same device address with a command in progress, and then changes nothing.
        if (!isSessionActive()) {
            connectedDevice = device;
            shouldNegotiateMtu = timeoutConfig.shouldNegotiateMtu();
            // Timeouts are passed to the connection manager before the connection is created and
            // its connection timeout is armed.
            connectionManager.updateContext(connectionRequest, this, timeoutConfig.getConnectionTimeout(),
                    timeoutConfig.getDisconnectionTimeout(), timeoutConfig.getApduTimeout(),
                    timeoutConfig.getApduFragmentTimeout());
            connection = sessionFactory.createConnection();
            connectionManager.setUpConnectionTimeout();
            // When the subclass asks for it, the open request goes out through the transport at
            // once.
            if (shouldOpenOnConnect()) {
                byte[] openRequest = connection.open();
                apduTransport.send(openRequest, messageParser);
            }
            return true;
        } else {
            final Device currDevice = connectedDevice;
            if (currDevice != null && currDevice.address().equals(device.address()) && apduTransport.isCommandInProgress()) {
                return true;
            }
        }

        // The call fails when a session is active for a different device, or for the same device
        // with no command in progress.
        return false;
    }

    @Override
    public void onDisconnected() {
        connectionManager.handleDisconnect();
    }

    @Override
    public boolean isSessionActive() {
        // This is false before the first connect, while connection is still null.
        return connection != null && connection.isEstablished();
    }

    @Override
    public boolean canSendData() {
        return !apduTransport.isIdle();
    }

    @Override
    public void onMtuChanged(int mtu) {
        if (shouldNegotiateMtu) {
            messageParser.setMtu(mtu);
        }
    }

    @Override
    public void resetConnection() {
        // A prior connect is required, because connection is null until then and close() would
        // throw NullPointerException. Timeouts are cancelled first, then fragment and transport
        // state are cleared.
        connectionManager.cancelTimeouts();
        connection.close();
        fragmentAssembler.reset();
        apduTransport.reset();
        connectedDevice = null;
        connectionManager.onConnectionReset();
    }

    @Override
    public byte[] readResponse() {
        if (canSendData()) {
            // This is read before takeResponse, so onResponseRead fires only if a command was in
            // progress before the response was taken.
            final boolean commandInProgress = apduTransport.isCommandInProgress();
            final ApduResponse apduResponse = apduTransport.takeResponse();
            processResponse(apduResponse);
            if (commandInProgress) {
                connectionManager.onResponseRead();
            }
            final byte[] decryptedData = apduResponse.getData();
            dataStore.saveResponse(decryptedData);
            return decryptedData;
        }
        // A null return means no data is available to read.
        return null;
    }

    @Override
    public void handleIncomingData(byte[] responseData) {
        // Data on a connection that is neither established nor closed reopens it, and the data is
        // then processed normally.
        if (!connection.isEstablished()) {
            // Data arriving on a closed connection is ignored
            if (connection.isClosed()) {
                HexUtils.toHex(responseData);
                return;
            }
            connection.open(); // Reopen a connection that is not yet established
        }

        HexUtils.toHex(responseData);
        dataStore.saveIncomingData(responseData);
        connectionManager.onDataReceived();
        final ApduResponse response = messageParser.parse(responseData);
        // A final response ends the session. EOT is sent, the subclass is notified, and the device
        // is cleared, so a later connect() for that address no longer counts as in progress.
        if (response.isFinal()) {
            connectionManager.onResponseComplete();
            new EotSender(response.getResult()).send(timeoutConfig.getEotPayload());
            onSessionEnded();
            connectedDevice = null;
            dataStore.saveResult(response.getResult());
        } else {
            // A non-final response is a fragment. The aggregated APDU is encrypted and sent only
            // once all fragments have arrived; until then the manager waits for the next one.
            fragmentAssembler.add(response);
            if (fragmentAssembler.isComplete()) {
                connectionManager.onResponseComplete();
                sendEncryptedApdu();
            } else {
                connectionManager.awaitNextFragment();
            }
        }
    }

    @Override
    public void persistTransaction(Transaction transaction, long timestamp) {
        final String lockId = transaction.lockId;
        // Timeouts are cancelled before the subclass hook and the save, and the connection is
        // closed last.
        connectionManager.cancelTimeouts();
        onSessionStart();
        dataStore.saveTransaction(transaction, timestamp);
        connection.close();
    }

    /**
     * Gets the connection
     * @return BLE connection represented by this class instance
     */
    public BleConnection getConnection() {
        return connection;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    /**
     * Gets APDU transport object
     * @return APDU transport object
     */
    public ApduTransport getApduTransport() {
        return apduTransport;
    }

    /**
     * Gets message parsing component.
     * @return message parsing component
     */
    public MessageParser getMessageParser() {
        return messageParser;
    }

    /**
     * Method invoked when a transaction is persisted
     */
    public abstract void onSessionStart();

    /**
     * Method invoked when the final response has been received
     */
    public abstract void onSessionEnded();

    /**
     * Method invoked with received APDU response
     * @param apduResponse APDU response
     */
    public abstract void processResponse(ApduResponse apduResponse);

    /**
     * Gets timeout configuration
     * @return timeout configuration
     */
    public TimeoutConfig getTimeoutConfig() {
        return timeoutConfig;
    }

    /**
     * Writes the encrypted APDU command. In case of fragmentation, writes the next fragment
     * @param bytes aggregated APDU
     * @param encrypted encrypted APDU
     */
    public abstract void writeEncryptedChunk(byte[] bytes, byte[] encrypted);

    private void sendEncryptedApdu() {
        final byte[] aggregatedApdu = fragmentAssembler.getAggregatedApdu();
        // Encryption happens before the closed check, so both paths get the same ciphertext. A
        // closed connection goes to the subclass writer instead of the transport.
        final byte[] encryptedApdu = connection.encrypt(aggregatedApdu);

        if (connection.isClosed()) {
            writeEncryptedChunk(aggregatedApdu, encryptedApdu);
        } else {
            apduTransport.send(encryptedApdu, getMessageParser());
        }
    }

    /**
     * Gets connection manager
     * @return connection manager component
     */
    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }
}
